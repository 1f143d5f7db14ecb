/*
 * Click handler that closes OpenFastPaymentActivity by finishing it, which returns to the screen
 * that started it.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

class FastPaymentCloseListener implements View.OnClickListener {
    final OpenFastPaymentActivity activity;

    FastPaymentCloseListener(OpenFastPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

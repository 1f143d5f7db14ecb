/*
 * Passes the clicked view unchanged to MyGiftActivity_.onHeaderClick, the method that each of the
 * three gift header listeners calls.
 */
package com.daltabex.activity;

import android.view.View;

class GiftViewRulesClickListener implements View.OnClickListener{
    final MyGiftActivity_ activity;

    GiftViewRulesClickListener(MyGiftActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onHeaderClick(v);
    }
}

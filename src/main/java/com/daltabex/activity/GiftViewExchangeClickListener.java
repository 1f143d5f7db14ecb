/*
 * Passes the clicked view unchanged to MyGiftActivity_.onHeaderClick, the same handler that the
 * other two gift header listeners call.
 */
package com.daltabex.activity;

import android.view.View;

class GiftViewExchangeClickListener implements View.OnClickListener{
    final MyGiftActivity_ activity;

    GiftViewExchangeClickListener(MyGiftActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onHeaderClick(v);
    }
}

/*
 * Back-button listener attached by MyReceivedPaymentActivit_; it passes the clicked view to
 * onBackClick, which finishes the activity when the id is img_back.
 */
package com.demo.activity;

import android.view.View;

class ReceivedPaymentClickListener implements View.OnClickListener {

    final MyReceivedPaymentActivit_ activity;

    ReceivedPaymentClickListener(MyReceivedPaymentActivit_ myReceivedPaymentActivit_) {
        activity = myReceivedPaymentActivit_;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}

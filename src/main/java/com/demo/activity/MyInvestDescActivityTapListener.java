/*
 * Relays every click to the stored MyInvestDescActivity_'s onButtonClick, passing the clicked view
 * so that method can tell buttons apart.
 */
package com.demo.activity;

import android.view.View;

class MyInvestDescActivityTapListener implements View.OnClickListener {


    private final MyInvestDescActivity_ activity;

    MyInvestDescActivityTapListener(MyInvestDescActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);
    }
}

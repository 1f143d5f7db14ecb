/*
 * Sends each click to onButtonClick on the held MyInvestDescActivity_, so clicks reach that
 * handler rather than an onClick method.
 */
package com.demo.activity;

import android.view.View;

class MyInvestDescActivityClickListener implements View.OnClickListener {


    private final MyInvestDescActivity_ activity;

    MyInvestDescActivityClickListener(MyInvestDescActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);
    }
}

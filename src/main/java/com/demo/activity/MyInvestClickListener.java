/*
 * Forwards every click to onClick on the MyInvestActivity_ it was built with, passing the clicked
 * view along unchanged.
 */
package com.demo.activity;

import android.view.View;

class MyInvestClickListener implements View.OnClickListener {


    private final MyInvestActivity_ activity;

    MyInvestClickListener(MyInvestActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}

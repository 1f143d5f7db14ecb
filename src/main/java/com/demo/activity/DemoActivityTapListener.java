/*
 * Click listener that calls the stored DemoActivity_'s onClick with the same view each time it is
 * clicked.
 */
package com.demo.activity;

import android.view.View;

class DemoActivityTapListener implements View.OnClickListener {


    private final DemoActivity_ activity;

    DemoActivityTapListener(DemoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}

/*
 * Passes every click it receives straight on to the held DemoActivity_'s onClick, handing over the
 * clicked view unchanged.
 */
package com.demo.activity;

import android.view.View;

class DemoActivityPressListener implements View.OnClickListener {


    private final DemoActivity_ activity;

    DemoActivityPressListener(DemoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}

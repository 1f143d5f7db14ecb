/*
 * Relays each click to onClick on the DemoActivity_ given at construction, so that method decides
 * what the clicked view does.
 */
package com.demo.activity;

import android.view.View;

class DemoActivitySubmitListener implements View.OnClickListener {


    private final DemoActivity_ activity;

    DemoActivitySubmitListener(DemoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}

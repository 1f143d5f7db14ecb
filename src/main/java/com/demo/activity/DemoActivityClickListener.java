/*
 * Forwards each view click to the DemoActivity_ it was constructed with, passing the clicked view
 * to its onClick.
 */
package com.demo.activity;

import android.view.View;

class DemoActivityClickListener implements View.OnClickListener {


    private final DemoActivity_ activity;

    DemoActivityClickListener(DemoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}

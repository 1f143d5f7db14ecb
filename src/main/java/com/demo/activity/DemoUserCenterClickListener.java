/*
 * Forwards clicks to DemoActivity_.onClick, which receives the clicked view and can act on its id.
 */
package com.demo.activity;

import android.view.View;

class DemoUserCenterClickListener implements View.OnClickListener {
    final DemoActivity_ activity;

    DemoUserCenterClickListener(DemoActivity_ demoActivity_) {
        activity = demoActivity_;
    }
    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}

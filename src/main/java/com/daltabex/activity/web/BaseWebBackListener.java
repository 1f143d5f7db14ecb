/*
 * Closes the owning BaseWebActivity when its back area is clicked, which ends the web screen.
 */
package com.daltabex.activity.web;

import android.view.View;

class BaseWebBackListener implements View.OnClickListener {

    final BaseWebActivity activity;

    BaseWebBackListener(BaseWebActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

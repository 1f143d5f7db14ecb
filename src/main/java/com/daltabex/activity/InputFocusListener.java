/*
 * Handles focus changes of a project detail input. Gaining focus shows the shade and the coupon
 * group with the coupon list collapsed; losing focus hides the soft keyboard for that view's
 * window.
 */
package com.daltabex.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class InputFocusListener implements View.OnFocusChangeListener{

    final ProjectDetailActivity activity;

    InputFocusListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.shadeView.setVisibility(View.VISIBLE);
            activity.couponGroup.setVisibility(View.VISIBLE);
            // Unchecking the trigger together with hiding the container makes the coupon list
            // start closed each time the field gains focus, whatever state it was left in.
            activity.couponTrigger.setChecked(false);
            activity.couponContainer.setVisibility(View.GONE);
        } else {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}

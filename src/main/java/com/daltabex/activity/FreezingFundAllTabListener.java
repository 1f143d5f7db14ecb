/*
 * When its button becomes checked, jumps the freezing-fund pager to page 0 without animation.
 * Unchecking does nothing, and page 0 is the index the page listener maps back to the fund radio.
 */
package com.daltabex.activity;

import android.widget.CompoundButton;

class FreezingFundAllTabListener implements CompoundButton.OnCheckedChangeListener {
    final FreezingFundActivity activity;

    FreezingFundAllTabListener(FreezingFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
            activity.viewPager.setCurrentItem(0, false);
    }
}

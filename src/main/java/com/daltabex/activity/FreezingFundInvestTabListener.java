/*
 * When its button becomes checked, jumps the freezing-fund pager to page 1 without animation.
 * Unchecking does nothing, and page 1 is the index the page listener maps back to the invest
 * radio.
 */
package com.daltabex.activity;

import android.widget.CompoundButton;

class FreezingFundInvestTabListener implements CompoundButton.OnCheckedChangeListener {
    final FreezingFundActivity activity;

    FreezingFundInvestTabListener(FreezingFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
            activity.viewPager.setCurrentItem(1, false);
    }
}

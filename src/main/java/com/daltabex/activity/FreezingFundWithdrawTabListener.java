/*
 * When its button becomes checked, jumps the freezing-fund pager to page 2 without animation.
 * Unchecking does nothing, and page 2 is the index the page listener maps back to the withdraw
 * radio.
 */
package com.daltabex.activity;

import android.widget.CompoundButton;

class FreezingFundWithdrawTabListener implements CompoundButton.OnCheckedChangeListener {
    final FreezingFundActivity activity;

    FreezingFundWithdrawTabListener(FreezingFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
            activity.viewPager.setCurrentItem(2, false);
    }
}

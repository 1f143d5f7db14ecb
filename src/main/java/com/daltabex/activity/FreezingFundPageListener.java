package com.daltabex.activity;

import android.support.v4.view.ViewPager;

class FreezingFundPageListener implements ViewPager.OnPageChangeListener {
    final FreezingFundActivity activity;

    FreezingFundPageListener(FreezingFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // Keeps the tab buttons in sync with the selected page
    @Override
    public void onPageSelected(int position) {
        // Page indices 0, 1 and 2 must match those set by FreezingFundAllTabListener,
        // FreezingFundInvestTabListener and FreezingFundWithdrawTabListener. Other positions leave
        // every radio unchanged.
        switch (position) {
            case 0:
                activity.fundRadio.setChecked(true);
                break;
            case 1:
                activity.investRadio.setChecked(true);
                break;
            case 2:
                activity.withdrawRadio.setChecked(true);
                break;
            default:
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

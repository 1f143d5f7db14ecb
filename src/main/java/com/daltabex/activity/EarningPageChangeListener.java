/*
 * Keeps the earnings screen's headline in step with its pager. When a page is selected, the type
 * label and the amount switch to the matching earning read from the activity's loaded
 * earningResult; scroll callbacks are ignored.
 */
package com.daltabex.activity;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;

class EarningPageChangeListener implements ViewPager.OnPageChangeListener {
    final EarningActivity activity;

    EarningPageChangeListener(EarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Until earningResult has loaded, page changes leave the label and amount as they were.
        if (((EarningActivity) activity).earningResult != null) {
            // Starts at "0", so a position outside 0 to 3 shows "0" while the previous label
            // stays.
            String money = "0";
            switch (position) {
                case 0:
                    activity.typeDescView.setText("累计收益");
                    // Page 0 uses getTotalEarning, 1 getInvestEarning, 2 getRaiseInterestEarning
                    // and 3 getRedEnvelopeEarning. A null or empty value becomes "0": for example,
                    // an empty total on page 0 shows "0" rather than a blank.
                    money = TextUtils.isEmpty(((EarningActivity) activity).earningResult.getTotalEarning()) ? "0"
                            : ((EarningActivity) activity).earningResult.getTotalEarning();
                    break;
                case 1:
                    activity.typeDescView.setText("投资收益");
                    money = TextUtils.isEmpty( ((EarningActivity) activity).earningResult.getInvestEarning()) ? "0"
                            : ((EarningActivity) activity).earningResult.getInvestEarning();
                    break;
                case 2:
                    activity.typeDescView.setText("加息收益");
                    money = TextUtils.isEmpty( ((EarningActivity) activity).earningResult.getRaiseInterestEarning()) ? "0"
                            : ((EarningActivity) activity).earningResult.getRaiseInterestEarning();
                    break;
                case 3:
                    activity.typeDescView.setText("红包收益");
                    money = TextUtils.isEmpty( ((EarningActivity) activity).earningResult.getRedEnvelopeEarning()) ? "0"
                            : ((EarningActivity) activity).earningResult.getRedEnvelopeEarning();
                    break;
            }
            activity.totalEarningView.setText(money);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

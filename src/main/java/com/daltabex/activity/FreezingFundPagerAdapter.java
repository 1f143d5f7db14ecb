/*
 * Extends FundPagerAdapter to supply tab titles for the freezing-fund pager, reading string
 * resources through the activity. Positions 0, 1 and 2 map to the freezing, invest-freezing and
 * withdraw-freezing titles, the same order the tab listeners select.
 */
package com.daltabex.activity;

import android.content.Context;

import com.daltabex.adapter.FundPagerAdapter;
import com.daltabex.register.R;

class FreezingFundPagerAdapter extends FundPagerAdapter {
    final FreezingFundActivity activity;

    FreezingFundPagerAdapter(FreezingFundActivity activity, Context context, android.support.v4.app.FragmentManager fm, PagerSource pageSource) {
        super(context, fm, pageSource);
        this.activity = activity;
    }

    // Title of each tab page
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 2 fall through and return this empty title instead of throwing.
        String title = "";
        switch (position) {
            case 0:
                title = activity.getString(R.string.freezing);
                break;
            case 1:
                title = activity.getString(R.string.invest_freezing);
                break;
            case 2:
                title = activity.getString(R.string.withdraw_freezing);
                break;
            default:
                break;
        }

        return title;
    }
}

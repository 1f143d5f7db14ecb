/*
 * Pager adapter for MyInvestActivity that reuses FundPagerAdapter's page handling and only
 * supplies the tab title for each page position.
 */
package com.demo.activity;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.daltabex.adapter.FundPagerAdapter;

class MyInvestTitleAdapter extends FundPagerAdapter {

    final MyInvestActivity investActivity;

    MyInvestTitleAdapter(MyInvestActivity investActivity, Context context, FragmentManager fm, FundPagerAdapter.PagerSource pagerSource) {
        super(context, fm, pagerSource);
        this.investActivity = investActivity;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String str = "";
        // Positions 0, 1 and 2 each set their own title, and any other position keeps the value
        // str was initialised with.
        switch (position) {
            case 0:
                str = "";
                break;
            case 1:
                str = "";
                break;
            case 2:
                str = "";
                break;
        }
        return str;
    }
}

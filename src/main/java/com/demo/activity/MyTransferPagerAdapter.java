/*
 * Pager adapter for MyTransferActivity that leaves page fragments to FundPagerAdapter and its
 * PagerSource, and only supplies the tab titles by position.
 */
package com.demo.activity;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.daltabex.adapter.FundPagerAdapter;

class MyTransferPagerAdapter extends FundPagerAdapter {

    final MyTransferActivity activity;

    MyTransferPagerAdapter(MyTransferActivity myTransferActivity, Context context, FragmentManager fragmentManager, PagerSource pagerSource) {
        super(context, fragmentManager, pagerSource);
        activity = myTransferActivity;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 2 fall through the switch and get an empty title. The three cases
        // match getPageCount returning 3.
        String title = "";
        switch (position) {
            case 0:
                title = "可转让";
                break;
            case 1:
                title = "转让中";
                break;
            case 2:
                title = "已转让";
                break;
        }
        return title;
    }
}

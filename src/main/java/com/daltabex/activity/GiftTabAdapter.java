/*
 * Supplies tab titles for the gift screen's pager. The pages themselves come from the
 * FundPagerAdapter base and the data source passed to it; this subclass overrides only
 * getPageTitle.
 */
package com.daltabex.activity;

import android.content.Context;

import com.daltabex.adapter.FundPagerAdapter;
import com.daltabex.register.R;

class GiftTabAdapter extends FundPagerAdapter{
    final MyGiftActivity activity;

    GiftTabAdapter(MyGiftActivity activity, Context context, android.support.v4.app.FragmentManager fm, FundPagerAdapter.PagerSource dataSource) {
        super(context, fm, dataSource);
        this.activity = activity;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0, 1 and 2 map to the red_envelope, rates_ticket and prize strings. Any other
        // position gets an empty title rather than null.
        String title = "";
        switch (position){
            case 0:
                title = activity.getString(R.string.red_envelope);
                break;
            case 1:
                title = activity.getString(R.string.rates_ticket);
                break;
            case 2:
                title = activity.getString(R.string.prize);
                break;
        }
        return title;
    }
}

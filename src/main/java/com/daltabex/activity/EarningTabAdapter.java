/*
 * Supplies four fixed tab titles for the earning pager and otherwise behaves as a FundPagerAdapter
 * built from the given context, fragment manager and page source. Positions 0 to 3 map to labels,
 * and any other position gets an empty title.
 */
package com.daltabex.activity;

import android.content.Context;

import com.daltabex.adapter.FundPagerAdapter;

class EarningTabAdapter extends FundPagerAdapter {

	final EarningActivity activity;

	EarningTabAdapter(EarningActivity earningActivity, Context context, android.support.v4.app.FragmentManager fm,
			FundPagerAdapter.PagerSource source) {
		super(context, fm, source);
		activity = earningActivity;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String title = "";
		switch (position) {
			case 0:
				title = "累计";
				break;
			case 1:
				title = "投资";
				break;
			case 2:
				title = "加息";
				break;
			case 3:
				title = "红包";
				break;
			default:
				break;
		}
		return title;
	}
}

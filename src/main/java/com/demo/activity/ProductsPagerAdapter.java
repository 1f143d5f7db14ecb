/*
 * Pager adapter for ProductsActivity that uses FundPagerAdapter and its PagerSource for the pages
 * and maps each position to a tab title.
 */
package com.demo.activity;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.daltabex.adapter.FundPagerAdapter;

class ProductsPagerAdapter extends FundPagerAdapter {

    final ProductsActivity activity;

    ProductsPagerAdapter(ProductsActivity productsActivity, Context context, FragmentManager fragmentManager, PagerSource pagerSource) {
        super(context, fragmentManager, pagerSource);
        activity = productsActivity;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 or 1 keeps the empty default, which matches the page count of
        // 2.
        String title = "";
        switch (position) {
            case 0:
                title = "瑞理财";
                break;
            case 1:
                title = "瑞转让";
                break;
        }
        return title;
    }
}

/*
 * Screen with two tabbed product pages. setupViews colours the tab strip, sets pagerAdapter on the
 * ViewPager and binds the tabs to it. The adapter then asks this activity, as its PagerSource, for
 * the page count and for each page's fragment.
 */
package com.demo.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.astuetz.ColorTabStrip;
import com.daltabex.adapter.FundPagerAdapter;
import com.daltabex.fragment.ProductsFragment;
import com.daltabex.fragment.ProductsFragment_;
import com.daltabex.register.R;
import com.daltabex.rxlifecycle.RxActivity;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_products)
public class ProductsActivity extends RxActivity implements FundPagerAdapter.PagerSource {

    @ViewById(R.id.tabs)
    ColorTabStrip tabs;
    @ViewById(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Keeps one fragment per position, so that each page is built once and returned on later
     * calls.
     */
    private Map<Integer, ProductsFragment> fragments = new HashMap<>();
    /**
     * This activity is passed both as the Context and as the PagerSource.
     */
    private FundPagerAdapter pagerAdapter = new ProductsPagerAdapter(this, this, getSupportFragmentManager(), this);

    @AfterViews
    void setupViews() {
        tabs.setDefaultTextColor(getResources().getColor(R.color.font_black));
        tabs.setSelectedTextColor(getResources().getColor(R.color.red));
        // The adapter is set before setViewPager so that the strip can read titles from it.
        viewPager.setAdapter(pagerAdapter);
        tabs.setViewPager(viewPager);
    }

    @Override
    public Fragment getFragment(int position) {
        ProductsFragment fragment = fragments.get(position);
        if (fragment == null) {
            // The projectType argument is the position plus 1: page 0 gets "1" and page 1 gets
            // "2".
            fragment = ProductsFragment_.createBuilder()
                    .arg("projectType", String.valueOf((position + 1)))
                    .build();
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getPageCount() {
        // Must match the two titles in ProductsPagerAdapter.
        return 2;
    }
}

/*
 * Feeds a fragment pager from a PagerSource callback, which supplies the page count and each
 * page's fragment on request rather than having them held here. FragmentPagerAdapter calls getItem
 * only when it has no fragment for a position, so the source may be asked once per page.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class FundPagerAdapter extends FragmentPagerAdapter {
    private Context context;

    private PagerSource pageSource;

    public FundPagerAdapter(Context context,FragmentManager fm, PagerSource pageSource) {
        super(fm);
        this.context = context;
        this.pageSource = pageSource;
    }

    @Override
    public Fragment getItem(int position) {
        return pageSource.getFragment(position);
    }

    @Override
    public int getCount() {
        return pageSource.getPageCount();
    }

    public interface PagerSource {
        public Fragment getFragment(int position);

        public int getPageCount();
    }
}

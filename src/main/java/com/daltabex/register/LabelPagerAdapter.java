/*
 * Supplies a fixed set of four pages to a ViewPager that uses an icon indicator. Each position is
 * turned into a fragment by LabelFragment.getInstance, and every tab shows the same drawable icon.
 */
package com.daltabex.register;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.viewpagerindicator.IconPagerAdapter;

/**
 * 滑动页适配器
 */
class LabelPagerAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
    /**
     * getCount returns this value, so the positions passed to getItem run from 0 to 3.
     */
    private final int pageCount = 4;

    public LabelPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return LabelFragment.getInstance(position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public int getIconResId(int index) {
        return R.drawable.perm_group;
    }

}

/*
 * Recolours the TextView tab titles on page selection, tab rebuild or a colour setter, and makes
 * each tab click call setCurrentItem with the stored smoothness; the selected colour starts as the
 * strip's text colour at construction.
 */
package com.astuetz;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stands in for the app's modified PagerSlidingTabStrip: adds the setters the screens call. The
 * selected tab's title takes its own colour, the others the default one; setVpScrollMode(false)
 * makes a tab tap jump to its page without the smooth scroll.
 */
public class ColorTabStrip extends PagerSlidingTabStrip {
    private ViewPager pager;
    private int selectedColor = getTextColor();
    private boolean smoothScroll = true;

    public ColorTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultTextColor(int color) {
        setTextColor(color);
        colorTabs();
    }

    public void setSelectedTextColor(int color) {
        selectedColor = color;
        colorTabs();
    }

    public void setVpScrollMode(boolean smooth) {
        smoothScroll = smooth;
    }

    @Override
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        super.setViewPager(pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                colorTabs();
            }
        });
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        LinearLayout tabs = (LinearLayout) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            final int position = i;
            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position, smoothScroll);
                }
            });
        }
        colorTabs();
    }

    private void colorTabs() {
        LinearLayout tabs = (LinearLayout) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (tab instanceof TextView) {
                boolean selected = pager != null && i == pager.getCurrentItem();
                ((TextView) tab).setTextColor(selected ? selectedColor : getTextColor());
            }
        }
    }
}

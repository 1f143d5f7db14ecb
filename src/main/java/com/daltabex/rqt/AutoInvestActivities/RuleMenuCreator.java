package com.daltabex.rqt.AutoInvestActivities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

/**
 * Adds exactly one swipe action to each rule row, so its menu index is always 0, the index
 * SwipeMenuItemClickListener handles.
 */
class RuleMenuCreator implements SwipeMenuCreator {
    final AutoInvestActivity activity;

    RuleMenuCreator(AutoInvestActivity autoinvestactivity) {
        activity = autoinvestactivity;
    }

    @Override
    public void create(SwipeMenu swipemenu) {
        SwipeMenuItem swipemenuitem = new SwipeMenuItem(activity.getApplicationContext());
        swipemenuitem.b(new ColorDrawable(Color.rgb(249, 63, 37)));
        swipemenuitem.g(130);
        swipemenuitem.a("\u5220\u9664");
        swipemenuitem.b(18);
        swipemenuitem.c(-1);
        swipemenu.addMenuItem(swipemenuitem);
    }
}

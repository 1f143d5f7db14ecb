/*
 * Builds the swipe menu for each rule row. The menu has one red item, 130 wide, with an 18-size
 * white title. Because it is the only item, it has index 0, which SwipeMenuItemClickListener
 * handles by deleting the rule.
 */
package com.daltabex.rqt.AutoInvestActivities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

class RuleMenuCreator implements SwipeMenuCreator {
    final AutoInvestActivity activity;

    RuleMenuCreator(AutoInvestActivity autoinvestactivity) {
        activity = autoinvestactivity;
    }

    @Override
    public void createMenu(SwipeMenu swipemenu) {
        SwipeMenuItem swipemenuitem = new SwipeMenuItem(activity.getApplicationContext());
        swipemenuitem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        swipemenuitem.setWidth(130);
        swipemenuitem.setTitle("\u5220\u9664");
        swipemenuitem.setTitleSize(18);
        // -1 is 0xFFFFFFFF, which is opaque white as an ARGB int.
        swipemenuitem.setTitleColor(-1);
        swipemenu.addMenuItem(swipemenuitem);
    }
}

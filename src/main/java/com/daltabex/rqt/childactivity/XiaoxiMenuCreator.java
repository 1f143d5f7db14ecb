package com.daltabex.rqt.childactivity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.daltabex.register.R;

class XiaoxiMenuCreator implements SwipeMenuCreator {
    final XiaoxiActivity activity;

    XiaoxiMenuCreator(XiaoxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void createMenu(SwipeMenu menu) {
        SwipeMenuItem openItem = new SwipeMenuItem(
                activity.getApplicationContext());
        // set item background
        openItem.setBackground(R.drawable.detaile);
        // set item width
        openItem.setWidth(130);
        // add to menu
        menu.addMenuItem(openItem);

        // create "delete" item
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                activity.getApplicationContext());
        // set item background
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                0x25)));
        // set item width
        deleteItem.setWidth(130);
        deleteItem.setTitle("删除");
        // set item title fontsize
        deleteItem.setTitleSize(18);
        // set item title font color
        deleteItem.setTitleColor(Color.WHITE);
        // add to menu
        menu.addMenuItem(deleteItem);
    }
}

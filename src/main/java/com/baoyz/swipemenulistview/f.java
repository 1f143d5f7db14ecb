/*
 * Adapter bound to a SwipeMenuListView. It forwards menu creation to that list view's creator o,
 * and item clicks to its listener p. After a click it calls m.c(), unless p handled the click by
 * returning true.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.widget.ListAdapter;

class f extends SwipeMenuAdapter {

    final SwipeMenuListView listView;

    f(SwipeMenuListView listView, Context context, ListAdapter adapter) {
        super(context, adapter);
        this.listView = listView;
    }

    @Override
    public void createMenu(SwipeMenu menu) {
        // With no creator set, the menu is left as passed in.
        if (listView.o != null)
            listView.o.createMenu(menu);
    }

    @Override
    public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
        // Stays false when p is null, so m.c() still runs when there is no listener.
        boolean flag = false;
        if (listView.p != null)
            flag = listView.p.onMenuItemClick(view.getPosition(), menu, index);
        // Close when click the Item
        if (listView.m != null && !flag) {
            listView.m.c();
        }
    }

}

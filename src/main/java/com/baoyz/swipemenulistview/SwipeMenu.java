/*
 * Holds one swipe menu's ordered items together with the Context it was built with and a view type
 * set by the caller. Items are appended to the end, removed by equality and read back by index.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    private Context context;
    /**
     * Appended in call order, so item indexes follow the order of addMenuItem calls.
     */
    private List<SwipeMenuItem> menuItems;
    private int viewType;

    public SwipeMenu(Context context) {
        this.context = context;
        menuItems = new ArrayList<SwipeMenuItem>();
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public void removeMenuItem(SwipeMenuItem item) {
        menuItems.remove(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // Returns the field itself, so changes made through this list change the menu.
        return menuItems;
    }

    public SwipeMenuItem getMenuItem(int index) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException.
        return menuItems.get(index);
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}

package com.baoyz.swipemenulistview;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stands in for SwipeMenuListView's menu row: one view per menu item, side by side; a tap calls
 * the adapter with this view, the menu and the item index.
 */
public class SwipeMenuView extends LinearLayout {

    private final SwipeMenu menu;
    private final SwipeMenuAdapter adapter;
    private int position;

    public SwipeMenuView(SwipeMenu menu, SwipeMenuAdapter adapter) {
        super(menu.getContext());
        this.menu = menu;
        this.adapter = adapter;
        setOrientation(HORIZONTAL);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItem(i);
            // Each item gets only a title and background here, with no icon, and a tap reaches the
            // adapter even when the menu is closed, unlike SwipeMenuListView, which draws icons
            // and passes taps only while open.
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setBackgroundDrawable(item.getBackground());
            if (item.getTitle() != null) {
                view.setText(item.getTitle());
                view.setTextSize(item.getTitleSize());
                view.setTextColor(item.getTitleColor());
            }
            final int index = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SwipeMenuView.this.adapter.onItemClick(SwipeMenuView.this, SwipeMenuView.this.menu, index);
                }
            });
            addView(view, new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        }
    }

    public int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }
}

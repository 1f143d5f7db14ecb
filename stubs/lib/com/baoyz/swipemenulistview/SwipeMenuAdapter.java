package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Stands in for SwipeMenuListView's adapter: wraps each row of the given adapter in a
 * SwipeMenuLayout with the menu createMenu fills; menu taps go to onItemClick.
 */
public abstract class SwipeMenuAdapter implements WrapperListAdapter {

    private final Context context;
    private final ListAdapter adapter;
    int direction = SwipeMenuListView.DIRECTION_LEFT;

    public SwipeMenuAdapter(Context context, ListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    public abstract void createMenu(SwipeMenu menu);

    public abstract void onItemClick(SwipeMenuView view, SwipeMenu menu, int index);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout layout = convertView instanceof SwipeMenuLayout ? (SwipeMenuLayout) convertView : null;
        View content = adapter.getView(position, layout == null ? null : layout.getContentView(), parent);
        // When the wrapped adapter returns a new view instead of the recycled content, this stub
        // builds a fresh row and menu; the library keeps the recycled row and ignores the returned
        // view.
        if (layout == null || content != layout.getContentView()) {
            SwipeMenu menu = new SwipeMenu(context);
            menu.setViewType(adapter.getItemViewType(position));
            createMenu(menu);
            layout = new SwipeMenuLayout(content, new SwipeMenuView(menu, this));
        } else {
            layout.closeMenu();
        }
        layout.setSwipeDirection(direction);
        layout.setPosition(position);
        return layout;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}

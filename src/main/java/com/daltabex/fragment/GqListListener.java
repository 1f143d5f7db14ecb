package com.daltabex.fragment;

import com.way.util.xlistview.XListView;

/**
 * Forwards XListView refresh and load-more callbacks to the fragment.
 */
class GqListListener implements XListView.IXListViewListener {
    final FragmentGq fragment;

    GqListListener(FragmentGq fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.scheduleRefresh();
    }

    @Override
    public void onLoadMore() {
        fragment.scheduleLoadMore();
    }
}

package com.daltabex.fragment;

import com.way.util.xlistview.XListView;

/**
 * Forwards XListView refresh and load-more callbacks to the fragment.
 */
class XsListListener implements XListView.IXListViewListener {
    final FragmentXs fragment;

    XsListListener(FragmentXs fragment) {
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

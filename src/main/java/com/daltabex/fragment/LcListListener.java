package com.daltabex.fragment;

import com.way.util.xlistview.XListView;

/**
 * Forwards XListView refresh and load-more callbacks to the fragment.
 */
class LcListListener implements XListView.IXListViewListener {
    final FragmentLc fragment;

    LcListListener(FragmentLc fragment) {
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

/*
 * Adapts XListView's refresh and load-more callbacks to two Runnables given at construction; each
 * callback runs its Runnable directly on the calling thread and keeps no other state.
 */
package com.daltabex.fragment;

import com.way.util.xlistview.XListView;

/**
 * Forwards XListView refresh and load-more callbacks to the fragment.
 */
class ListRefreshListener implements XListView.IXListViewListener {
    final Runnable refresh;
    final Runnable loadMore;

    ListRefreshListener(Runnable refresh, Runnable loadMore) {
        this.refresh = refresh;
        this.loadMore = loadMore;
    }

    @Override
    public void onRefresh() {
        refresh.run();
    }

    @Override
    public void onLoadMore() {
        loadMore.run();
    }
}

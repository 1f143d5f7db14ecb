/*
 * Forwards the list view's load-more callback to FreezingFragment.refreshFreezingList, which
 * requests the fragment's next page.
 */
package com.daltabex.fragment;

import com.daltabex.widget.view.LoadMoreListView;

class FreezingLoadMoreListener implements LoadMoreListView.LoadMoreListener {
    final FreezingFragment fragment;

    FreezingLoadMoreListener(FreezingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.refreshFreezingList();
    }
}

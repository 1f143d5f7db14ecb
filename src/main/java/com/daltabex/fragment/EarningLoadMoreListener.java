/*
 * Adapts LoadMoreListView's load-more callback to EarningFragment: every onLoadMore call makes the
 * fragment given at construction refresh its earning list.
 */
package com.daltabex.fragment;

import com.daltabex.widget.view.LoadMoreListView;

/**
 * Forwards the load-more callback of LoadMoreListView to refreshEarningList.
 */
class EarningLoadMoreListener implements LoadMoreListView.LoadMoreListener {
    final EarningFragment fragment;

    EarningLoadMoreListener(EarningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.refreshEarningList();
    }
}

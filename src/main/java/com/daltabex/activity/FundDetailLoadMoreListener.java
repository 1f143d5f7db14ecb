/*
 * Relays each load-more event from the list view to the activity's loadMoreFunds method.
 */
package com.daltabex.activity;

import com.daltabex.widget.view.LoadMoreListView;

class FundDetailLoadMoreListener implements LoadMoreListView.LoadMoreListener {
    final FundDetailActivity activity;

    FundDetailLoadMoreListener(FundDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadMoreFunds();
    }
}

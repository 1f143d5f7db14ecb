/*
 * Relays each load-more event from the list view to the activity's requestInvestList method.
 */
package com.daltabex.activity;

import com.daltabex.widget.view.LoadMoreListView;

class ProjectDetailLoadMoreListener implements LoadMoreListView.LoadMoreListener {
    final ProjectDetailActivity activity;

    ProjectDetailLoadMoreListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.requestInvestList();
    }
}

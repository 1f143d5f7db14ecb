/*
 * Load-more callback for the fragment's list that requests the next page through loadNextPage
 * whenever the list asks for more rows.
 */
package com.demo.fragment;

import com.daltabex.widget.view.LoadMoreListView;

class MyInvestLoadMoreListener implements LoadMoreListView.LoadMoreListener {

    final MyInvestFragment fragment;

    MyInvestLoadMoreListener(MyInvestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadNextPage();
    }

}

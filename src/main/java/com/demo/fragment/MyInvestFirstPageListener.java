/*
 * Handles the first page of the investment list for MyInvestFragment by showing the error state or
 * the no-data state, or by appending the rows and advancing paging.
 */
package com.demo.fragment;

import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.MyInvestResult;
import com.daltabex.http.result.info.MyInvestItemIinfo;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

import java.util.List;

class MyInvestFirstPageListener implements SubscriberOnNextListener {

    final MyInvestFragment fragment;

    MyInvestFirstPageListener(MyInvestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // The untyped value must be an HttpResult<MyInvestResult> for this cast to succeed.
        handleFirstPage((HttpResult<MyInvestResult>) o);
    }

    // state 1: load error, state 2: no data
    public void handleFirstPage(HttpResult<MyInvestResult> result) {
        if (result == null || result.getResult() < 1) {
            fragment.showState(1);
            return;
        }
        final List<MyInvestItemIinfo> data = result.getResultObject().getMyInvestList();
        // A missing list is treated like a failed request (state 1), while a list with zero
        // entries means no data (state 2).
        if (data == null) {
            fragment.showState(1);
        } else if (data.size() == 0) {
            fragment.showState(2);
        } else {
            fragment.adapter.expendData(data);
            fragment.hideEmptyView();
            // Fewer than 10 rows means this was the last page, so load-more is switched off; a
            // full page of 10 moves pageIndex on, for example from 1 to 2, for the next request.
            if (data.size() < 10) {
                fragment.listView.setHasMoreData(false);
            } else {
                fragment.pageIndex = fragment.pageIndex + 1;
            }
        }
    }

}

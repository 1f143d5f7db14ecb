/*
 * Handles each later page of the investment list by stopping the loading indicator and then either
 * showing a toast for failure or no data, or appending the rows and advancing paging.
 */
package com.demo.fragment;

import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.MyInvestResult;
import com.daltabex.http.result.info.MyInvestItemIinfo;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

import java.util.List;

class MyInvestNextPageListener implements SubscriberOnNextListener {

    final MyInvestFragment fragment;

    MyInvestNextPageListener(MyInvestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        handleNextPage((HttpResult<MyInvestResult>) o);
    }

    public void handleNextPage(HttpResult<MyInvestResult> result) {
        // finishLoading runs first so the load-more indicator stops even when the result is a
        // failure.
        fragment.listView.finishLoading();
        if (result == null || result.getResult() < 1) {
            // Unlike on the first page, failures here leave the rows already loaded on screen and
            // only show a toast.
            fragment.showToast("");
            return;
        }
        final List<MyInvestItemIinfo> data = result.getResultObject().getMyInvestList();
        if (data == null) {
            fragment.showToast("");
        } else if (data.size() == 0) {
            fragment.showToast("");
        } else {
            fragment.adapter.expendData(data);
            fragment.hideEmptyView();
            // With 10 rows per page, a page of 4 ends paging, while a full page of 10 raises
            // pageIndex so the next load-more asks for the following page.
            if (data.size() < 10) {
                fragment.listView.setHasMoreData(false);
            } else {
                fragment.pageIndex = fragment.pageIndex + 1;
            }
        }
    }

}

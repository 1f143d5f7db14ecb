/*
 * Turns one response to an earnings-detail request into updates on the EarningFragment it was
 * built with. onNext casts the raw payload to an HttpResult and hands it to handleResult, which
 * appends non-empty pages to the fragment's adapter and updates paging; failed or empty responses
 * go to fragment.showState instead.
 */
package com.daltabex.fragment;

import com.daltabex.http.result.EarningDetailResult;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.info.EarningItemInfo;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

import java.util.List;

class EarningResultListener implements SubscriberOnNextListener {
    final EarningFragment fragment;

    EarningResultListener(EarningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        handleResult((HttpResult<EarningDetailResult>) o);
    }

    public void handleResult(HttpResult<EarningDetailResult> result) {
        if (result != null && result.getResult() >= 1) {
            List<EarningItemInfo> list = result.getResultObject().getEarningList();
            // showState(1) covers a null result, a code below 1 and a null list alike; only an
            // empty list gives showState(2).
            if (list == null) {
                fragment.showState(1);
            } else if (list.size() == 0) {
                fragment.showState(2);
            } else {
                // A page of 10 or more rows keeps loading on and advances currentPage. For
                // example, 7 rows turns more-loading off and leaves the page unchanged.
                fragment.adapter.expendData(list);
                fragment.removeEmptyView();
                //显示加载更多 OR 是否有更多数据
                if (list.size() < 10) {//无更多数据
                    fragment.listView.setHasMoreData(false);
                } else {//有更多数据
                    fragment.currentPage++;
                }
            }
        } else {
            fragment.showState(1);
        }
    }
}

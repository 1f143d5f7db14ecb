/*
 * Handles each load-more reply for EarningFragment: it ends the list's loading state, appends the
 * rows to the adapter and advances currentPage, or stops further paging after a short page.
 */
package com.daltabex.fragment;

import com.daltabex.http.result.EarningDetailResult;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.info.EarningItemInfo;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

import java.util.List;

/**
 * Handles load-more pages for EarningFragment. Failures show a toast instead of a status view.
 */
class EarningRefreshListener implements SubscriberOnNextListener {
    final EarningFragment fragment;

    EarningRefreshListener(EarningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        handleRefreshResult((HttpResult<EarningDetailResult>) o);
    }

    public void handleRefreshResult(HttpResult<EarningDetailResult> result) {
        fragment.listView.finishLoading();
        if (result.getResult() > 0) {
            List<EarningItemInfo> tmpL = result.getResultObject().getEarningList();
            if (tmpL != null) {
                fragment.adapter.expendData(tmpL);
                // A page with fewer than 10 rows is treated as the last one: 7 rows stop paging
                // and leave currentPage unchanged, while 10 rows raise it by one for the next
                // request.
                if (tmpL.size() < 10) {//无更多数据
                    fragment.listView.setHasMoreData(false);
                } else {
                    fragment.currentPage++;
                }
            } else {
                fragment.showToast("未获取到数据");
            }
        } else {
            fragment.showToast(result.getErrInfo());
        }
    }
}

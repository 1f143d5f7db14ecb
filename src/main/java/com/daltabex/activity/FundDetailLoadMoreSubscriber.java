/*
 * Handles a follow-up page of fund details with the same checks as the first-page subscriber. It
 * reports problems with short toasts instead of state views, so rows already shown stay visible.
 * New items are appended to the adapter, and the load-more flag is set from the page size.
 */
package com.daltabex.activity;

import android.text.TextUtils;

import com.daltabex.http.result.FundDetailResult;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.info.FundDetailItemInfo;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

import java.util.List;

class FundDetailLoadMoreSubscriber implements SubscriberOnNextListener {
    final FundDetailActivity activity;

    FundDetailLoadMoreSubscriber(FundDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleMoreFunds((HttpResult<FundDetailResult>) o);
    }

    public void handleMoreFunds(HttpResult<FundDetailResult> result) {

        // Loading is finished before any check, so the list leaves its loading state on every
        // path, failures included.
        activity.fundListView.finishLoading();
        if (result == null || result.getResult() < 1) {
            activity.showShortToast("网络错误");
        } else {
            List<FundDetailItemInfo> fundList = result.getResultObject().getFundDetailItemList();
            if (null == fundList) {
                activity.showShortToast("网络错误");
            } else {
                if (!TextUtils.isEmpty(result.getResultObject().getTotalMoney())) {
                    activity.amountView.setText(result.getResultObject().getTotalMoney());
                }
                if (0 == fundList.size()) {
                    activity.showShortToast("无更多数据");
                } else {
                    activity.fundAdapter.expendData(fundList);
                    // Fewer than 10 items ends paging. For example, 3 items turns load-more off,
                    // while 10 items keeps it on.
                    if (fundList.size() < 10)
                        activity.fundListView.setHasMoreData(false);
                    else
                        activity.fundListView.setHasMoreData(true);
                }

            }

        }
    }
}

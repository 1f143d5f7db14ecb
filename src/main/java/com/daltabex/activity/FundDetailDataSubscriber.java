/*
 * Handles the first page of a fund-detail request and drives the activity's list and state views
 * from it. A null response, a result code below 1 or a null item list shows state view 1 over the
 * content container. An empty list shows state view 2. Otherwise the items are appended to the
 * adapter, the state view is removed and the load-more flag is set from the page size.
 */
package com.daltabex.activity;

import android.text.TextUtils;

import com.daltabex.http.result.FundDetailResult;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.info.FundDetailItemInfo;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

import java.util.List;

class FundDetailDataSubscriber implements SubscriberOnNextListener {
    final FundDetailActivity activity;

    FundDetailDataSubscriber(FundDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // This is an unchecked cast, so the subscriber must be paired with a request that yields
        // an HttpResult of FundDetailResult, or a ClassCastException follows.
        handleFundData((HttpResult<FundDetailResult>) o);
    }


    public void handleFundData(HttpResult<FundDetailResult> result) {
        if (result == null || result.getResult() < 1) {
            activity.showStateView(1, activity.contentContainer);
        } else {
            List<FundDetailItemInfo> fundList = result.getResultObject().getFundDetailItemList();
            if (null == fundList) {
                //网络异常
                activity.showStateView(1, activity.contentContainer);
            } else {
                // The total is written whenever it is non-empty, even when the list then turns out
                // to be empty.
                if (!TextUtils.isEmpty(result.getResultObject().getTotalMoney())) {
                    activity.amountView.setText(result.getResultObject().getTotalMoney());
                }
                if (0 == fundList.size()) {
                    activity.showStateView(2, activity.contentContainer);
                } else {
                    activity.fundAdapter.expendData(fundList);
                    activity.removeStateView(activity.contentContainer);
                    // A page of fewer than 10 items counts as the last one. For example, 7 items
                    // turns load-more off, while 10 items keeps it on.
                    if (fundList.size() < 10)
                        activity.fundListView.setHasMoreData(false);
                    else
                        activity.fundListView.setHasMoreData(true);

                }
            }
        }

    }
}

/*
 * Receives the cumulative-earning response for EarningActivity. A result code above 0 stores the
 * result object on the activity and shows its total earning. A null result, or a code of 0 or
 * less, shows a short toast about the network.
 */
package com.daltabex.activity;

import com.daltabex.http.result.EarningResult;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

class EarningCallback implements SubscriberOnNextListener {
    final EarningActivity activity;

    EarningCallback(EarningActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNext(Object result) {
        // The cast is unchecked for the generic type; a value that is not an HttpResult throws
        // ClassCastException here.
        handleEarning((HttpResult<EarningResult>) result);
    }

    public void handleEarning(HttpResult<EarningResult> result) {
        if (result != null && result.getResult() > 0) {
            activity.earningResult = result.getResultObject();
            activity.totalEarningView.setText(result.getResultObject()
                    .getTotalEarning());
        } else {
            activity.showShortToast("获取累计收益信息失败,请检查您的网络");
        }
    }
}

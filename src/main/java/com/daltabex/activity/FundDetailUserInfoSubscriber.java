/*
 * Stores the user info in the activity's userCenterResult when the response is non-null with a
 * code above 0. Otherwise it shows a long toast and clears that field, which is the same state the
 * matching error listener leaves.
 */
package com.daltabex.activity;

import com.daltabex.bean.usercentermodel.ResultObject;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

class FundDetailUserInfoSubscriber implements SubscriberOnNextListener {
    final FundDetailActivity activity;

    FundDetailUserInfoSubscriber(FundDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleUserInfo((HttpResult<ResultObject>) o);
    }

    public void handleUserInfo(HttpResult<ResultObject> result) {
        if (result != null && result.getResult() > 0) {
            activity.userCenterResult = result.getResultObject();
        } else {
            activity.showLongToast("网络错误:获取用户信息失败");
            activity.userCenterResult = null;
        }
    }
}

/*
 * Handles the project detail screen's user-info response. With a positive result code it keeps the
 * account info and shows its getB() value as the balance text; otherwise it toasts, clears
 * accountInfo and blanks the balance.
 */
package com.daltabex.activity;

import com.daltabex.bean.usercentermodel.ResultObject;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

class UserInfoResultListener implements SubscriberOnNextListener{
    final ProjectDetailActivity activity;

    UserInfoResultListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleUserInfo((HttpResult<ResultObject>)o);
    }

    /**
     * 处理获取用户信息的请求
     *
     * @param userInfoResult
     */
    public void handleUserInfo(HttpResult<ResultObject> userInfoResult) {
        // A null response or a code of 0 or below takes the failure branch. It ends in the same
        // state as UserInfoErrorListener: accountInfo is null and the balance is empty.
        if (userInfoResult != null && userInfoResult.getResult() > 0) {
            activity.accountInfo = userInfoResult.getResultObject();
            activity.balanceText.setText(activity.accountInfo.getB());
        } else {
            activity.showLongToast("网络错误:获取用户信息失败");
            activity.accountInfo = null;

            activity.balanceText.setText("");
        }
    }
}

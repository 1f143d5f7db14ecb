/*
 * Receives the gift screen's registration-info response. On success it stores the result object in
 * registerResult; on failure it clears registerResult and shows a short toast.
 */
package com.daltabex.activity;

import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.UserRegisterResult;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

class RegisterInfoListener implements SubscriberOnNextListener{
    final MyGiftActivity activity;

    RegisterInfoListener(MyGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // At run time the cast only checks for HttpResult. A different payload type would fail
        // later, where the result object is used.
        handleRegisterInfo((HttpResult<UserRegisterResult>)o);
    }

    /**
     * 处理获取注册信息
     *
     * @param registerInfoResult
     */
    public void handleRegisterInfo(HttpResult<UserRegisterResult> registerInfoResult) {
        // A result code above 0 counts as success. Null input or a code of 0 or below clears
        // registerResult and toasts; for example, code -1 takes the failure branch.
        if (registerInfoResult != null && registerInfoResult.getResult() > 0) {
            ((MyGiftActivity) activity).registerResult = registerInfoResult.getResultObject();
        } else {
            ((MyGiftActivity) activity).registerResult = null;
            activity.showShortToast("获取注册信息失败,请检查您的网络");
        }
    }
}

/*
 * Receives the project detail screen's registration response. A positive result code stores the
 * result object in registerInfo; otherwise registerInfo becomes null and a short toast appears.
 */
package com.daltabex.activity;

import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.UserRegisterResult;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

class RegisterResultListener implements SubscriberOnNextListener{
    final ProjectDetailActivity activity;

    RegisterResultListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // The generic cast is unchecked, so only the HttpResult type is verified here, not its
        // UserRegisterResult payload.
        handleRegisterResult((HttpResult<UserRegisterResult>)o);
    }

    /**
     * 处理注册信息获取结果
     *
     * @param registerInfoResult
     */
    public void handleRegisterResult(HttpResult<UserRegisterResult> registerInfoResult) {
        // A result code of 0 or below, or a null response, takes the failure branch. This leaves
        // registerInfo null, the same state RegisterErrorListener leaves.
        if (registerInfoResult != null && registerInfoResult.getResult() > 0) {
            activity.registerInfo = registerInfoResult.getResultObject();
        } else {
            activity.registerInfo = null;
            activity.showShortToast("网络错误:获取注册信息失败");
        }
    }
}

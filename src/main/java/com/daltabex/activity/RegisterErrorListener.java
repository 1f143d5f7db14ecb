/*
 * When the registration-info request errors, shows a long toast and sets registerInfo to null, so
 * the project detail screen keeps no registration data from an earlier load.
 */
package com.daltabex.activity;

import com.daltabex.http.subscribers.OnErrorListener;

class RegisterErrorListener implements OnErrorListener{
    final ProjectDetailActivity activity;

    RegisterErrorListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable t) {
        activity.showLongToast("获取注册信息失败,请检查您的网络");
        activity.registerInfo = null;
    }
}

/*
 * On any request error, shows a long toast and clears userCenterResult, so the activity holds no
 * user info after a failure.
 */
package com.daltabex.activity;

import com.daltabex.http.subscribers.OnErrorListener;

class FundDetailUserInfoErrorListener implements OnErrorListener {
    final FundDetailActivity activity;

    FundDetailUserInfoErrorListener(FundDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {
        activity.showLongToast("获取用户信息失败,请检查您的网络");
        activity.userCenterResult = null;
    }
}

/*
 * Shows state view 1 over the container layout only when NetUtil classes the throwable as a
 * network error, then logs every error whatever its kind.
 */
package com.daltabex.activity;

import com.daltabex.common.util.LogUtil;
import com.daltabex.http.subscribers.OnErrorListener;
import com.daltabex.http.util.NetUtil;

class UserCenterErrorListener implements OnErrorListener {
    final UserCenterActivity activity;

    UserCenterErrorListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {
        if (NetUtil.isNetError(throwable, activity)) {
            activity.showStateView(1, activity.containerLayout);
        }
        LogUtil.logError(throwable);
    }
}

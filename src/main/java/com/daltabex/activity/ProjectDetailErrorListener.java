/*
 * Logs each error tagged with this class's simple name. Only for errors that NetUtil treats as
 * network errors does it show state view 1 over the coupon container.
 */
package com.daltabex.activity;

import com.daltabex.common.util.LogUtil;
import com.daltabex.http.subscribers.OnErrorListener;
import com.daltabex.http.util.NetUtil;

class ProjectDetailErrorListener implements OnErrorListener {
    final ProjectDetailActivity activity;

    ProjectDetailErrorListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtil.logError(getClass().getSimpleName(), throwable);
        if (NetUtil.isNetError(throwable, activity))
            activity.showStateView(1, activity.couponContainer);
    }
}

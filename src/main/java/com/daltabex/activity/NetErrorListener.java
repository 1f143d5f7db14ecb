/*
 * Handles errors from project detail requests. It calls showNetworkError only when
 * NetUtil.isNetError classifies the throwable as a network failure, and it logs every error either
 * way.
 */
package com.daltabex.activity;

import com.daltabex.common.util.LogUtil;
import com.daltabex.http.subscribers.OnErrorListener;
import com.daltabex.http.util.NetUtil;

class NetErrorListener implements OnErrorListener{

    final ProjectDetailActivity activity;

    NetErrorListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable t) {
        if (NetUtil.isNetError(t,activity)) {
            activity.showNetworkError();
        }

        LogUtil.logError(t);
    }
}

/*
 * Logs every error. It shows state view 1 over the content container only when NetUtil classes the
 * throwable as a network error, and other errors leave the screen as it is.
 */
package com.daltabex.activity;

import com.daltabex.common.util.LogUtil;
import com.daltabex.http.subscribers.OnErrorListener;
import com.daltabex.http.util.NetUtil;

class FundDetailErrorListener implements OnErrorListener {
    final FundDetailActivity activity;

    FundDetailErrorListener(FundDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtil.logError(throwable);
        if (NetUtil.isNetError(throwable, activity))
            activity.showStateView(1, activity.contentContainer);
    }
}

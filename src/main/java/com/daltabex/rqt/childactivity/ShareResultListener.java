/*
 * Reports share outcomes for LdInvestWebActivity as long toasts for success, failure and
 * cancellation; only success also sends the user home through goHome().
 */
package com.daltabex.rqt.childactivity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final LdInvestWebActivity activity;

    ShareResultListener(LdInvestWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        activity.showToastLong("分享成功");
        activity.goHome();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        activity.showToastLong("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        activity.showToastLong("分享取消");
    }
}

/*
 * Handles the outcome of a share made through the Umeng share SDK: each outcome shows a long toast
 * on the owning share screen, and a success also reports the share through the activity.
 */
package com.daltabex.rqt.childactivity;

import com.daltabex.common.util.PreferenceStore;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareReportResultListener implements UMShareListener {
    final BaseShareActivity activity;

    ShareReportResultListener(BaseShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA arg0) {
        activity.showToastLong("分享成功");
        // The report is skipped when no user is stored, so for a guest the success toast is the
        // only effect.
        if (PreferenceStore.getUser() != null) {
            activity.reportShare("true");
        }
    }

    @Override
    public void onError(SHARE_MEDIA arg0, Throwable arg1) {
        activity.showToastLong("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA arg0) {
        activity.showToastLong("分享取消");
    }
}

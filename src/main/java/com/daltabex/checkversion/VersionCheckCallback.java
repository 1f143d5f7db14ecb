package com.daltabex.checkversion;

import com.daltabex.bean.checkversionmodle.ModleVersion;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * A failed request is ignored: no dialog and no message.
 */
class VersionCheckCallback extends RequestCallBack<String> {
    final VersionChecker checker;

    VersionCheckCallback(VersionChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        ModleVersion modle = checker.parseVersion(info.result);
        if (modle != null) {
            checker.newVersion = modle.getVersion();
            checker.downloadUrl = modle.getUrl();
            // A plain string comparison, character by character. "1.2.1" is greater than "1.2.0",
            // and any non-empty version beats the "" returned when the lookup fails.
            if (checker.newVersion.compareTo(checker.getCurrentVersion()) > 0) {
                checker.app.setTabIndex(1);
                checker.showUpdateDialog();
            }
        }
    }
}

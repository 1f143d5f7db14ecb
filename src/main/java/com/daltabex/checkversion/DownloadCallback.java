/*
 * Receives progress and completion of the update download started by VersionChecker.downloadApk.
 * Progress goes to the bound UpGradeService's notification. On success it shows the install
 * notification, asks the checker to launch the installer and then ends the process. On failure it
 * shows a toast.
 */
package com.daltabex.checkversion;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class DownloadCallback extends RequestCallBack<File> {
    final VersionChecker checker;

    DownloadCallback(VersionChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        // upgradeService stays null until the bind made in downloadApk connects, so ticks that
        // arrive earlier are skipped.
        if (checker.upgradeService != null) {
            // For example, 512 of 2048 bytes gives 0.25 * 100 = 25.
            int progress = (int) (current / (double) total * 100);
            checker.upgradeService.setProgress(progress);
            checker.upgradeService.updateProgressNotification();
        }
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        if (checker.upgradeService != null) {
            checker.upgradeService.showInstallNotification();
        }
        checker.installApk();
        // Runs right after installApk returns, whether or not the installer was launched.
        System.exit(0);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Toast.makeText(checker.context, "下载失败 ", Toast.LENGTH_SHORT).show();
    }
}

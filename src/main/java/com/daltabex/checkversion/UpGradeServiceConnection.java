/*
 * Passes the bound UpGradeService to the VersionChecker by storing it in the checker's
 * upgradeService field, which DownloadCallback reads. It then sets up the service's notification.
 */
package com.daltabex.checkversion;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class UpGradeServiceConnection implements ServiceConnection {
    final VersionChecker checker;

    UpGradeServiceConnection(VersionChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // The cast only holds for the binder that UpGradeService.onBind returns.
        UpGradeService.ServiceBinder binder = (UpGradeService.ServiceBinder) service;
        checker.upgradeService = binder.getService();
        if (checker.upgradeService != null) {
            checker.upgradeService.initNotification();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
    }
}

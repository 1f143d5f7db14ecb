/*
 * Handles the version-check reply. The body is parsed into a ModleVersion, and its version and url
 * are stored on the checker. If that version is newer than the installed one, the app's tab index
 * is set to 1 and the update dialog is shown.
 */
package com.daltabex.checkversion;

import com.daltabex.bean.checkversionmodle.ModleVersion;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class VersionCheckCallback extends RequestCallBack<String> {
    final VersionChecker checker;

    VersionCheckCallback(VersionChecker checker) {
        this.checker = checker;
    }

    /**
     * Request failures are ignored, so no dialog appears.
     */
    @Override
    public void onFailure(HttpException arg0, String arg1) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        ModleVersion modle;
        try {
            modle = checker.parseVersion(info.result);
        } catch (RuntimeException e) {
            return;
        }
        if (modle != null) {
            checker.newVersion = modle.getVersion();
            checker.downloadUrl = modle.getUrl();
            // A component-wise comparison, numeric where both parts are digits. "1.10.0" is greater than "1.9.0",
            // and any non-empty version beats the "" returned when the lookup fails.
            if (checker.newVersion != null
                    && compareVersions(checker.newVersion, checker.getCurrentVersion()) > 0) {
                checker.app.setTabIndex(1);
                checker.showUpdateDialog();
            }
        }
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.min(x.length, y.length); i++) {
            int c;
            if (x[i].matches("\\d+") && y[i].matches("\\d+")) {
                String p = x[i].replaceFirst("^0+(?=\\d)", "");
                String q = y[i].replaceFirst("^0+(?=\\d)", "");
                // Lengths are compared first, after leading zeros are removed. "010" against "9"
                // becomes "10" against "9", and 2 > 1 gives a positive result. No integer parsing
                // is done, so long digit runs cannot overflow.
                c = p.length() != q.length() ? p.length() - q.length() : p.compareTo(q);
            } else {
                // Non-numeric parts are compared lexicographically, so "0b" ranks above "0a".
                c = x[i].compareTo(y[i]);
            }
            if (c != 0) {
                return c;
            }
        }
        // When all shared parts are equal, the longer version wins: "2.0.1" against "2.0" gives 3
        // - 2 = 1.
        return x.length - y.length;
    }
}

/*
 * Handles the update dialog's positive button. If external storage is mounted, it has the checker
 * download into that storage's root. Otherwise it shows a toast asking for an SD card.
 */
package com.daltabex.checkversion;

import android.content.DialogInterface;
import android.widget.Toast;

class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    final VersionChecker checker;

    UpdateDialogClickListener(VersionChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (checker.isSdCardMounted()) {
            String sdPath = checker.getSdCardPath();
            checker.downloadApk(sdPath);
        } else {
            Toast.makeText(checker.context, "请插入SD卡", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}

package com.umeng.fb.example.proguard;

import android.content.Context;

/**
 * The shared loading dialog: show(context) shows it, hide() hides it.
 */
public class LoadingDialog {
    private static CommonDialog dialog;

    public static void show(Context context) {
        hide();
        dialog = new CommonDialog.Builder(context, 1).create();
        dialog.show();
    }

    public static void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}

package com.umeng.fb.example.proguard;

import android.content.Context;

/**
 * The shared loading dialog: a(context) shows it, a() hides it.
 */
public class acx {
    private static CommonDialog dialog;

    public static void a(Context context) {
        a();
        dialog = new CommonDialog.Builder(context, 1).create();
        dialog.show();
    }

    public static void a() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}

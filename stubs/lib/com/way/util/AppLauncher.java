package com.way.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Stands in for the app launcher helper of the author's com.way.util kit: starts an installed
 * app by package name, or shows the given toast when it is not installed.
 */
public class AppLauncher {

    public static void launchApp(Context context, String packageName, String notInstalledToast) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Toast.makeText(context, notInstalledToast, Toast.LENGTH_SHORT).show();
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

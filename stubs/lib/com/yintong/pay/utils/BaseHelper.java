package com.yintong.pay.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stands in for the LianLian Pay demo's BaseHelper: its plain message dialog.
 */
public class BaseHelper {

    public static void showDialog(Context context, String title, String message, int icon) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(icon);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("确定", null);
        builder.show();
    }
}

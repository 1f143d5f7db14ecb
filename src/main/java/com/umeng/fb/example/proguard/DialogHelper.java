/*
 * Static shortcuts that configure a CommonDialog.Builder, create the dialog and show it at once. A
 * null listener leaves its button simply dismissing the dialog, and null or empty texts keep the
 * layout's own labels.
 */
package com.umeng.fb.example.proguard;

import android.content.Context;

public class DialogHelper {

    public static void showConfirm(Context context, String title, String msg
            , CommonDialog.OnButtonClickListener confirm, CommonDialog.OnButtonClickListener cancel) {
        CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(context);
        dialogBuilder.setTitle(title).setMessage(msg)
                .setOnConfirmListener(confirm).setOnCancelListener(cancel);
        CommonDialog dialog = dialogBuilder.create();
        dialog.show();
    }
    
    /**
     * left labels the cancel button and right labels the confirm button.
     */
    public static void showCustomConfirm(Context context, String title, String msg
            , String left, String right,final CommonDialog.OnButtonClickListener confirm, final CommonDialog.OnButtonClickListener cancel) {
        CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(context);
        dialogBuilder.setTitle(title).setMessage(msg).setCancelText(left).setConfirmText(right)
                .setOnConfirmListener(confirm).setOnCancelListener(cancel);
        CommonDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * Despite the name, this builds a one-button message dialog, not the spinner; cancelText
     * labels that single button, and its click goes to listener.
     */
    public static void showProgress(Context context, String title, String msg, String cancelText
            , CommonDialog.OnButtonClickListener listener) {
        CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(context, true);
        dialogBuilder.setTitle(title).setMessage(msg).setSingleText(cancelText)
                .setOnSingleListener(listener);
        CommonDialog dialog = dialogBuilder.create();
        dialog.show();
    }
}

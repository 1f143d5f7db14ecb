/*
 * Shows and dismisses one CommonDialog from Handler messages: what 1 builds it on first use and
 * shows it if hidden, what 2 dismisses it and drops it, and other codes do nothing. The dialog
 * field is the only changing state, and only handleMessage touches it.
 */
package com.umeng.fb.example.proguard;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Progress dialog on the main thread: message 1 shows it, message 2 dismisses it. Cancelling it
 * (when cancelable) tells the ProgressCancelListener.
 */
public class ProgressDialogHandler extends Handler {
    private final Context context;
    private final ProgressCancelListener listener;
    private final boolean cancelable;
    private CommonDialog dialog;

    public ProgressDialogHandler(Context context, ProgressCancelListener listener, boolean cancelable) {
        // Bound to the main looper, so handleMessage and every dialog call run on the UI thread
        // even when a worker thread sends the message.
        super(Looper.getMainLooper());
        this.context = context;
        this.listener = listener;
        this.cancelable = cancelable;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // The dialog is built once and reused, so a repeated show message does not stack a
            // second dialog.
            if (dialog == null) {
                dialog = new CommonDialog.Builder(context, 1).create();
                dialog.setCancelable(cancelable);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        listener.onCancelProgress();
                    }
                });
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else if (msg.what == 2 && dialog != null) {
            dialog.dismiss();
            // Clearing the field lets the next show message build a new dialog.
            dialog = null;
        }
    }
}

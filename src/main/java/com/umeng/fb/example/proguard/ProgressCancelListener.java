package com.umeng.fb.example.proguard;

/**
 * Told when the user cancels the progress dialog.
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}

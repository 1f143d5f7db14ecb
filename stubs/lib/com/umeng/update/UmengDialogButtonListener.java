package com.umeng.update;

/**
 * Stand-in for the Umeng update service's dialog button listener.
 */
public interface UmengDialogButtonListener {

    void onClick(int status);
}

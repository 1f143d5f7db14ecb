/*
 * Timer job that sends empty message 2 to the home activity's handler; what that code does is
 * decided by the handler.
 */
package com.daltabex.activity;

import java.util.TimerTask;

class HomeTimerTask extends TimerTask {
    final HomeActivity activity;

    HomeTimerTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        (activity.handler).sendEmptyMessage(2);
    }
}

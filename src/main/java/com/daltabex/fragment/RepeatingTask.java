package com.daltabex.fragment;

import android.os.Handler;

/**
 * Runs its action every second (the list rows show count-downs) and reposts itself.
 */
class RepeatingTask implements Runnable {
    final Handler handler;
    final Runnable action;

    RepeatingTask(Handler handler, Runnable action) {
        this.handler = handler;
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
        handler.postDelayed(this, 1000);
    }
}

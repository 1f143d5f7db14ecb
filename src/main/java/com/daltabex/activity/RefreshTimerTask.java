/*
 * Timer task that, on every run, sends an empty message with what 1 to the handler of the
 * HomeActivity held by its HomeProjectCallback.
 */
package com.daltabex.activity;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask{

        final HomeProjectCallback activity;

        RefreshTimerTask(HomeProjectCallback activity){
            this.activity = activity;
        }
        @Override
        public void run() {
            this.activity.activity.handler.sendEmptyMessage(1);
        }
    }

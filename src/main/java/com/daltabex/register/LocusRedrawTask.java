/*
 * Timer task that resets the gesture view and asks for a redraw. It uses postInvalidate because a
 * TimerTask runs on the timer's thread, not the UI thread.
 */
package com.daltabex.register;

import java.util.TimerTask;

/**
 * 重绘任务
 */
class LocusRedrawTask extends TimerTask {
    final LocusPassWordView passwordView;

    LocusRedrawTask(LocusPassWordView passwordView) {
        this.passwordView = passwordView;
    }

    @Override
    public void run() {
        passwordView.reset();
        passwordView.postInvalidate(); // 重绘界面调用onDraw
    }
}

/*
 * Counts down on ForgetActivity's code button, showing the whole seconds left on each tick. When
 * the timer finishes, it resets the button and restores its label.
 */
package com.daltabex.rqt.childactivity;

import android.os.CountDownTimer;

class ForgetCountdownTimer extends CountDownTimer {
    final ForgetActivity activity;

    ForgetCountdownTimer(ForgetActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors, so 59999 ms shows "59s".
        activity.codeButton.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        activity.resetCodeButton();
        activity.codeButton.setText("获取验证码");
    }
}

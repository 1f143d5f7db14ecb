/*
 * Runs the countdown on a RegistActivity's verification-code button. Each tick shows the whole
 * seconds left on verifyCodeText, and the finish call resets the activity's views and the prompt.
 */
package com.daltabex.register;

import android.os.CountDownTimer;

class CodeCountdownTimer extends CountDownTimer {
    final RegistActivity activity;

    CodeCountdownTimer(RegistActivity activity, final long millisInFuture, final long countDownInterval){
        super(millisInFuture, countDownInterval);
        this.activity=activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4500 ms left shows as "4s".
        activity.verifyCodeText.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        activity.initViews();
        activity.verifyCodeText.setText("获取验证码");
    }
}

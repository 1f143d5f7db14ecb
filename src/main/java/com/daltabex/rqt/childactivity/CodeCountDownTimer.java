/*
 * Counts down on the get-code text of the user check screen. Each tick shows the whole seconds
 * left (59500 ms shows 59s), and finishing restores the label and sets the activity as its click
 * listener again.
 */
package com.daltabex.rqt.childactivity;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {
    final CheckUserActivity activity;

    CodeCountDownTimer(CheckUserActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.registGetCodeText.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        activity.registGetCodeText.setOnClickListener(activity);
        activity.registGetCodeText.setText("获取验证码");
    }
}

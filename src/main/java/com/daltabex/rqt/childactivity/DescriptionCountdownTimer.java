/*
 * Counts down to a project time for DescriptionActivity. Each tick splits the remaining
 * milliseconds into days, hours, minutes and seconds, and the row is shown only once less than a
 * day is left. When the timer finishes, the row is hidden.
 */
package com.daltabex.rqt.childactivity;

import android.os.CountDownTimer;
import android.view.View;

class DescriptionCountdownTimer extends CountDownTimer {
    final DescriptionActivity activity;

    DescriptionCountdownTimer(DescriptionActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 90061000 ms is 90061 s, giving 1 day, 1 hour, 1 minute and 1 second.
        long day = millisUntilFinished / 1000 / (24 * 60 * 60);
        long hour = (millisUntilFinished / 1000) % (24 * 60 * 60) / (60 * 60);
        long minute = (millisUntilFinished / 1000) % (60 * 60) / 60;
        long second = (millisUntilFinished / 1000) % 60;

        // With a day or more left the row stays hidden, so the day part in the text below is
        // always 0.
        if (day >= 1) {
            activity.timerView.setText("");
            activity.timerLayout.setVisibility(View.GONE);
        }
        else {
            activity.timerView.setText(day + "天" + hour + "时" + minute + "分" + second + "秒");
            activity.timerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        activity.timerLayout.setVisibility(View.GONE);
    }
}

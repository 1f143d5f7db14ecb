package com.daltabex.register;

import android.view.animation.Animation;

/**
 * When the splash has been shown its time, goes on to the login screen (unless skip already did).
 */
class FadeAnimationListener implements Animation.AnimationListener {
    final LoadingActivity activity;

    FadeAnimationListener(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!activity.isFinishing()) {
            activity.goToLogin();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

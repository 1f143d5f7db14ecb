package com.daltabex.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * Display-only progress bar that slides to each new progress value. It takes no touches and no
 * focus, so a list row holding it stays clickable.
 */
public class SmoothSeekBar extends SeekBar {

    private static final long DURATION = 800;

    private ValueAnimator animator;
    private boolean ready;

    public SmoothSeekBar(Context context) {
        this(context, null);
    }

    public SmoothSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public SmoothSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(false);
        ready = true;
    }

    @Override
    public synchronized void setProgress(int progress) {
        // The super constructor sets the first value itself, before this class is ready.
        if (!ready) {
            super.setProgress(progress);
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getProgress(), progress);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                SmoothSeekBar.super.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}

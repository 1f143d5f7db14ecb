package com.way.util.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * Stands in for the author's switching notice text (com.way.util.xlistview): startSwitchAnimation()
 * plays the slide-in of the next text, which the caller then sets.
 */
public class AutoTextView extends TextView {

    public AutoTextView(Context context) {
        super(context);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slides the text in from below. */
    public void startSwitchAnimation() {
        AnimationSet in = new AnimationSet(true);
        in.addAnimation(new TranslateAnimation(0, 0, getHeight(), 0));
        in.addAnimation(new AlphaAnimation(0f, 1f));
        in.setDuration(500);
        startAnimation(in);
    }
}

package com.daltabex.activity;

import android.widget.ImageView;

import com.daltabex.register.R;
import com.umeng.fb.example.proguard.mi;
import com.umeng.fb.example.proguard.mj;

/**
 * Supplies placeholder instances for the image carousel.
 */
class ImgLoopPlaceholderFactory implements mi {
    final ImgLoopActivity activity;

    ImgLoopPlaceholderFactory(ImgLoopActivity activity){
        this.activity = activity;
    }

    @Override
    public Object b() {
        return createPlaceholder();
    }

    public mj createPlaceholder() {
        // Each call makes a new instance with the placeholder icon, scaled with CENTER_INSIDE.
        return new mj(R.drawable.icon_placeholder,
                ImageView.ScaleType.CENTER_INSIDE);
    }
}

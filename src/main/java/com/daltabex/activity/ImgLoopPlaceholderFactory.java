/*
 * Supplies holders for ImgLoopActivity's image banner. Each new PinchBannerHolder shows
 * icon_placeholder scaled with CENTER_INSIDE, so the image fits the page without cropping. The
 * stored activity is not read.
 */
package com.daltabex.activity;

import android.widget.ImageView;

import com.daltabex.register.R;
import com.umeng.fb.example.proguard.HolderFactory;
import com.umeng.fb.example.proguard.PinchBannerHolder;

class ImgLoopPlaceholderFactory implements HolderFactory<PinchBannerHolder> {
    final ImgLoopActivity activity;

    ImgLoopPlaceholderFactory(ImgLoopActivity activity){
        this.activity = activity;
    }

    @Override
    public PinchBannerHolder createHolder() {
        return createPlaceholder();
    }

    public PinchBannerHolder createPlaceholder() {
        return new PinchBannerHolder(R.drawable.icon_placeholder,
                ImageView.ScaleType.CENTER_INSIDE);
    }
}

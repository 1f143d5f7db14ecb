/*
 * Supplies banner holders for HomePageActivity. Every holder shows the ic_baner_default drawable
 * stretched with FIT_XY. The stored activity is not read.
 */
package com.daltabex.activity;

import android.widget.ImageView;

import com.daltabex.register.R;
import com.umeng.fb.example.proguard.HolderFactory;
import com.umeng.fb.example.proguard.SimpleBannerHolder;

class BannerPlaceholderFactory implements HolderFactory<SimpleBannerHolder> {
    final HomePageActivity activity;

    BannerPlaceholderFactory(HomePageActivity activity){
        this.activity = activity;
    }

    @Override
    public SimpleBannerHolder createHolder() {
        return createPlaceholder();
    }

    /**
     * Builds a new holder on each call; createHolder delegates here.
     */
    public SimpleBannerHolder createPlaceholder() {
        return new SimpleBannerHolder(R.drawable.ic_baner_default,
                ImageView.ScaleType.FIT_XY);
    }
}

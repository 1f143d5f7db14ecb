package com.daltabex.activity;

import android.widget.ImageView;

import com.daltabex.register.R;
import com.umeng.fb.example.proguard.mi;
import com.umeng.fb.example.proguard.ml;

/**
 * Supplies placeholder instances for the home banner.
 */
class BannerPlaceholderFactory implements mi {
    final HomePageActivity activity;

    BannerPlaceholderFactory(HomePageActivity activity){
        this.activity = activity;
    }

    @Override
    public Object b() {
        return createPlaceholder();
    }

    public ml createPlaceholder() {
        // Each call makes a new instance with the default banner image, stretched with FIT_XY.
        return new ml(R.drawable.ic_baner_default,
                ImageView.ScaleType.FIT_XY);
    }
}

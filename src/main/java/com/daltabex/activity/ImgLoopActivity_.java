/*
 * Adds extra reading and view binding to ImgLoopActivity, and builders that launch it. inject
 * registers this activity on its own notifier and copies startPosition, scaleType and imageUrls
 * from the intent before the superclass onCreate. setContentView then triggers onViewChanged,
 * which binds the banner and caption and runs initViews. The builder writes the same three keys
 * that readExtras reads.
 */
package com.daltabex.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltabex.register.R;
import com.daltabex.widget.viewPager.ConvenientBanner;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.io.Serializable;
import java.util.ArrayList;

public final class ImgLoopActivity_ extends ImgLoopActivity implements HasViews, OnViewChangedListener {
    /**
     * readExtras and the builder setters use these same constants, so changing a key changes both
     * sides.
     */
    public static final String EXTRA_START_POSITION = "startPosition";
    public static final String EXTRA_IMG_SCALE_TYPE = "imgScaleType";
    public static final String EXTRA_IMG_URL_LIST = "imgUrlList";
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.activity_img_loop);
    }

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Extras are read before super.onCreate and setContentView, so initViews sees them.
        readExtras();
    }

    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // The cast is unchecked; the layout view is assumed to be a ConvenientBanner.
        banner = (ConvenientBanner<String>) finder.findViewById(R.id.banner_container);
        positionDesc = (TextView) finder.findViewById(R.id.tv_position_desc);
        // Runs once both fields are assigned; positionDesc is looked up but not null-checked.
        initViews();
    }

    public static ImgLoopActivity_.ImgLoopActivityBuilder newBuilder(Context context) {
        return new ImgLoopActivity_.ImgLoopActivityBuilder(context);
    }

    public static ImgLoopActivity_.ImgLoopActivityBuilder newBuilder(Fragment fragment) {
        return new ImgLoopActivity_.ImgLoopActivityBuilder(fragment);
    }

    public static ImgLoopActivity_.ImgLoopActivityBuilder newBuilder(android.support.v4.app.Fragment fragment) {
        return new ImgLoopActivity_.ImgLoopActivityBuilder(fragment);
    }

    /**
     * Each field changes only when its key is present. With no extras, startPosition stays 0,
     * scaleType stays null so initViews picks CENTER_INSIDE, and imageUrls stays null when it
     * reaches setPages. For example, an intent carrying only startPosition 2 leaves a null URL
     * list.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_START_POSITION)) {
                startPosition = extras_.getInt(EXTRA_START_POSITION);
            }
            if (extras_.containsKey(EXTRA_IMG_SCALE_TYPE)) {
                // ScaleType is an enum, so it travels as a Serializable and is cast back here.
                scaleType = ((ImageView.ScaleType) extras_.getSerializable(EXTRA_IMG_SCALE_TYPE));
            }
            if (extras_.containsKey(EXTRA_IMG_URL_LIST)) {
                imageUrls = extras_.getStringArrayList(EXTRA_IMG_URL_LIST);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the fields are refreshed. initViews does not run again, so the banner keeps the
        // pages it was built with until the content view is set again.
        readExtras();
    }

    public static class ImgLoopActivityBuilder extends ActivityIntentBuilder<ImgLoopActivity_.ImgLoopActivityBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public ImgLoopActivityBuilder(Context context) {
            super(context, ImgLoopActivity_.class);
        }

        public ImgLoopActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), ImgLoopActivity_.class);
            this.fragment = fragment;
        }

        public ImgLoopActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ImgLoopActivity_.class);
            this.supportFragment = fragment;
        }

        /**
         * Each setter stores one extra under the matching key and returns the builder for
         * chaining.
         */
        public ImgLoopActivity_.ImgLoopActivityBuilder startPosition(int startPosition) {
            return super.extra(EXTRA_START_POSITION, startPosition);
        }

        public ImgLoopActivity_.ImgLoopActivityBuilder scaleType(ImageView.ScaleType scaleType) {
            return super.extra(EXTRA_IMG_SCALE_TYPE, scaleType);
        }

        public ImgLoopActivity_.ImgLoopActivityBuilder imageUrls(ArrayList<String> imageUrls) {
            // The cast selects the Serializable overload of extra. readExtras reads the list back
            // with getStringArrayList under the same key.
            return super.extra(EXTRA_IMG_URL_LIST, ((Serializable) (imageUrls)));
        }

        /**
         * Uses the same launch order as the home page builder, written as nested branches. The
         * non-fragment paths return early, and a framework fragment gets lastOptions only on API
         * 16 and up.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment == null) {
                    if (context instanceof Activity) {
                        // The result goes back to this activity, and ActivityCompat decides
                        // whether lastOptions can be used.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // On API levels below 16 the options bundle lastOptions is dropped.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                    return new PostActivityStarter(context);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            }
            return new PostActivityStarter(context);
        }
    }
}

/*
 * Completes MyGiftActivity at run time: it reads the "realName" extra, looks up the annotated
 * views once a layout is set, wires the header click listeners and then calls initViews. onCreate
 * makes this activity's own OnViewChangedNotifier current, registers with it and injects extras,
 * then sets the layout, so realName is filled before any view work starts. Every setContentView
 * overload fires the notifier, which routes to onViewChanged. The nested Builder creates the
 * launching intent, optionally with realName, from a context or from either fragment type.
 */
package com.daltabex.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.astuetz.ColorTabStrip;
import com.daltabex.register.R;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyGiftActivity_ extends MyGiftActivity implements HasViews, OnViewChangedListener {
    /**
     * The same key that injectExtras reads and Builder.setRealName writes.
     */
    public static final String EXTRA_REAL_NAME = "realName";
    /**
     * Per-activity notifier that holds this activity as its listener and calls onViewChanged
     * whenever content is set.
     */
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    public static MyGiftActivity_.Builder builder(Context context) {
        return new MyGiftActivity_.Builder(context);
    }

    public static MyGiftActivity_.Builder builder(Fragment fragment) {
        return new MyGiftActivity_.Builder(fragment);
    }

    public static MyGiftActivity_.Builder builder(android.support.v4.app.Fragment supportFragment) {
        return new MyGiftActivity_.Builder(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made current only around prepare and super.onCreate, so the listener
        // registered in prepare lands in it; afterwards the previous notifier is restored. The
        // layout is set last, and because helper already holds the listener, that call triggers
        // onViewChanged.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(this.helper);
        this.prepare(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        this.setContentView(R.layout.activity_my_gift);
    }

    private void prepare(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Extras are read before super.onCreate, so realName is set before the layout leads to
        // initViews.
        this.injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so any new layout re-runs onViewChanged, which reassigns every
        // view field and calls initViews again.
        this.helper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.helper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.helper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // findViewById returns null for ids the current layout lacks, so these fields can end up
        // null; the listener hookups below check for that.
        this.slidingTabStrip = (ColorTabStrip) finder.findViewById(R.id.sliding_tab);
        this.giftViewPager = (ViewPager) finder.findViewById(R.id.vp_gift);
        this.titleView = (TextView) finder.findViewById(R.id.tv_title);
        this.rightIconFirst = (ImageView) finder.findViewById(R.id.iv_right1);
        this.rightIconSecond = (ImageView) finder.findViewById(R.id.iv_right);
        this.availableRedMoneyView = (TextView) finder.findViewById(R.id.tv_available_red_money);
        this.withdrawView = (TextView) finder.findViewById(R.id.tv_withdraw);
        View view_left = finder.findViewById(R.id.rl_left);
        if (view_left != null) {
            view_left.setOnClickListener(new GiftViewClickListener(this));
        }

        if (this.rightIconSecond != null) {
            this.rightIconSecond.setOnClickListener(new GiftViewRulesClickListener(this));
        }

        if (this.rightIconFirst != null) {
            this.rightIconFirst.setOnClickListener(new GiftViewExchangeClickListener(this));
        }

        // Called only after every field above is assigned, which setupViews relies on.
        this.initViews();
    }

    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            // If the key is absent, realName is left as it was rather than cleared.
            if (extras_.containsKey("realName")) {
                this.realName = extras_.getString("realName");
            }
        }

    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras makes realName follow the newest intent.
        this.injectExtras();
    }

    public static class Builder extends ActivityIntentBuilder<MyGiftActivity_.Builder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public Builder(Context context) {
            super(context, MyGiftActivity_.class);
        }

        /**
         * Both fragment constructors take the host activity as context and keep the fragment, so
         * startForResult can deliver the result to it.
         */
        public Builder(Fragment fragment) {
            super(fragment.getActivity(), MyGiftActivity_.class);
            this.fragment = fragment;
        }

        public Builder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyGiftActivity_.class);
            this.supportFragment = fragment;
        }

        public MyGiftActivity_.Builder setRealName(String realName) {
            return super.extra("realName", realName);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (this.supportFragment != null) {
                this.supportFragment.startActivityForResult(this.intent, requestCode);
            } else if (this.fragment != null) {
                if (Build.VERSION.SDK_INT >= 16) {
                    this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
                } else {
                    this.fragment.startActivityForResult(this.intent, requestCode);
                }
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else if (Build.VERSION.SDK_INT >= 16) {
                this.context.startActivity(this.intent, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }

            return new PostActivityStarter(this.context);
        }
    }
}

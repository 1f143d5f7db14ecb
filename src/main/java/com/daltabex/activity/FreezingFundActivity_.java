/*
 * Subclass that binds FreezingFundActivity's annotated views and back-click handler and exposes
 * static builders for intents that open it. During onCreate this instance's notifier is
 * temporarily installed, so initInjection registers the activity as its listener. The layout is
 * set afterwards, and each setContentView overload pushes a view-changed event into onViewChanged.
 * That method assigns the radio buttons, pager and title, hooks up rl_left when present, and ends
 * by calling afterViews. IntentBuilder chooses between support fragment, framework fragment,
 * Activity and plain context when starting the screen for a result.
 */
package com.daltabex.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.daltabex.register.R;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("all")
public final class FreezingFundActivity_
        extends FreezingFundActivity
        implements HasViews, OnViewChangedListener
{
    /**
     * Per-instance notifier. initInjection registers this activity with it, and the setContentView
     * overrides fire it.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned by replaceNotifier is restored right after super.onCreate, so the swap spans
        // only initInjection and the base onCreate.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
        this.initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // notifyViewChanged is called on this.injector directly, so setting the layout after the
        // restore still reaches onViewChanged.
        setContentView(R.layout.acivity_freezing);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged((HasViews) this);
    }

    public static FreezingFundActivity_.IntentBuilder builder(Context context) {
        return new FreezingFundActivity_.IntentBuilder(context);
    }

    public static FreezingFundActivity_.IntentBuilder builder(Fragment fragment) {
        return new FreezingFundActivity_.IntentBuilder(fragment);
    }

    public static FreezingFundActivity_.IntentBuilder builder(android.support.v4.app.Fragment fragment) {
        return new FreezingFundActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each setContentView call repeats these lookups and ends in afterViews. A second call
        // would re-check the fund radio button and add another page listener.
        titleView = ((TextView) hasViews.findViewById(R.id.tv_title));
        fundRadio = ((RadioButton) hasViews.findViewById(R.id.rb_fund));
        investRadio = ((RadioButton) hasViews.findViewById(R.id.rb_invest));
        withdrawRadio = ((RadioButton) hasViews.findViewById(R.id.rb_withdraw));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.vp_freezing));
        // The back view is optional. Without rl_left no click listener is set.
        View view_rl_left = hasViews.findViewById(R.id.rl_left);
        if (view_rl_left != null) {
            view_rl_left.setOnClickListener(new FreezingFundClickListener(this));
        }
        // Called last so the adapter, listeners and radio buttons it uses are already assigned.
        afterViews();
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder< FreezingFundActivity_.IntentBuilder >
    {

        /**
         * Only one of these two is filled, by whichever fragment constructor was used. The support
         * fragment takes priority in startForResult.
         */
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, FreezingFundActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The intent's context is the fragment's activity. The fragment is stored so the
            // result comes back to it.
            super(fragment.getActivity(), FreezingFundActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), FreezingFundActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                // Passing lastOptions requires Jelly Bean or newer. Older versions start without
                // the options.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else if (context instanceof Activity) {
                // For an Activity context, ActivityCompat forwards requestCode and lastOptions.
                android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                // Without an Activity there is nothing to return a result to, so requestCode is
                // ignored and the screen is simply started.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    context.startActivity(intent, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}

/*
 * Runtime wiring for MyInvestActivity. onCreate makes this instance's notifier current around
 * super.onCreate, so that init_ registers this activity as its listener, and then sets the layout.
 * Each setContentView variant notifies that notifier, and onViewChanged then casts and assigns
 * every annotated view field, attaches the back-button listener and finally calls initViews. The
 * static builder overloads return an IntentBuilder aimed at this class from a Context, a platform
 * Fragment or a support Fragment.
 */
package com.demo.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.astuetz.ColorTabStrip;
import com.daltabex.register.R;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyInvestActivity_
        extends MyInvestActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the old notifier so it can be put back once super.onCreate has returned.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged through the override below, so the fields are bound only after
        // inflation.
        setContentView(R.layout.activity_my_invest);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every call re-runs onViewChanged, which calls initViews and so sends the header request
        // again.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static IntentBuilder builder(Context activityContext) {
        return new IntentBuilder(activityContext);
    }

    public static IntentBuilder builder(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder builder(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast throws ClassCastException if the id belongs to another view type. A missing id
        // leaves the field null, and initViews dereferences tabStrip and viewPager, so those two
        // ids must be present.
        tabStrip = ((ColorTabStrip) hasViews.findViewById(R.id.tabs));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.viewPager));
        receivedPrincipalView = ((TextView) hasViews.findViewById(R.id.receivedPrincipal));
        nextPaymentDateView = ((TextView) hasViews.findViewById(R.id.nextPaymentDate));
        nextPaymentMoneyView = ((TextView) hasViews.findViewById(R.id.nextPaymentMoney));
        frozenFundsView = ((TextView) hasViews.findViewById(R.id.frozenFunds));
        receivedMoneyView = ((TextView) hasViews.findViewById(R.id.receivedMoney));
        accumulatedEarningsView = ((TextView) hasViews.findViewById(R.id.accumulatedEarnings));
        View view_layout_back = hasViews.findViewById(R.id.layout_back);
        // The back view is optional; without it, onClick is never reached.
        if (view_layout_back != null) {
            view_layout_back.setOnClickListener(new MyInvestClickListener(this));
        }
        // Called last, so every field is assigned before initViews uses the views.
        initViews();
    }

    /**
     * Same builder shape as the other generated activities, aimed at MyInvestActivity_; the
     * constructor used decides which fragment field is set.
     */
    public static class IntentBuilder
            extends ActivityIntentBuilder<IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, MyInvestActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // getActivity returns null for a detached fragment, which leaves the builder without a
            // context.
            super(fragment.getActivity(), MyInvestActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyInvestActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment wins over a platform fragment, and both win over the context, so
            // the result goes to whichever fragment built the Intent.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment!= null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                // Only an Activity context can receive a result; any other context starts the
                // screen normally and ignores requestCode.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Options are passed only from API 16 (JELLY_BEAN) on.
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}

/*
 * Runtime wiring for DemoActivity. onCreate makes this instance's notifier the current one around
 * super.onCreate, so that init_ registers this activity as its listener. It then restores the
 * previous notifier and sets the layout. Every setContentView variant calls notifyViewChanged,
 * which leads to onViewChanged finding each button and attaching a click listener. The static
 * builder overloads return an IntentBuilder aimed at this class, starting from a Context, a
 * platform Fragment or a support Fragment.
 */
package com.demo.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.daltabex.register.R;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Builders in this class start DemoActivity_, not DemoActivity; the click listeners are attached
 * only by onViewChanged(HasViews) here, so starting the parent class directly leaves the buttons unwired.
 */
public final class DemoActivity_
        extends DemoActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per activity; only listeners registered while it is the current notifier are
     * called from notifyViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this notifier and returns the old one, which is put back right
        // after super.onCreate so later registrations go elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier swap, so the setContentView override below triggers
        // onViewChanged once the layout is inflated.
        setContentView(R.layout.activity_demo);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which at this point is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after inflation lets findViewById in onViewChanged see the new layout; each
        // call looks the views up again and attaches fresh listeners.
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

        // A lookup returns null when the current layout has no view with that id, and that button
        // is skipped below.
        View view_btn_products = hasViews.findViewById(R.id.btn_products);
        View view_btn_usercenter = hasViews.findViewById(R.id.btn_usercenter);
        View view_btn_myTransfer = hasViews.findViewById(R.id.btn_myTransfer);
        View view_btn_myinvest = hasViews.findViewById(R.id.btn_myinvest);
        View view_btn_transfer_desc = hasViews.findViewById(R.id.btn_transfer_desc);
        View view_btn_payment = hasViews.findViewById(R.id.btn_payment);
        View view_btn_project_detail = hasViews.findViewById(R.id.btn_project_detail);
        View view_btn_home = hasViews.findViewById(R.id.btn_home);
        View view_bt_fund_detail = hasViews.findViewById(R.id.bt_fund_detail);
        View view_bt_fund_freezing = hasViews.findViewById(R.id.bt_fund_freezing);
        View view_bt_earning = hasViews.findViewById(R.id.bt_earning);

        if (view_btn_products != null) {
            // One new listener object per button, each built with this activity.
            view_btn_products.setOnClickListener(new DemoProductsClickListener(this));
        }
        if (view_btn_usercenter != null) {
            view_btn_usercenter.setOnClickListener(new DemoUserCenterClickListener(this));
        }
        if (view_btn_myTransfer != null) {
            view_btn_myTransfer.setOnClickListener(new DemoMyTransferClickListener(this));
        }
        if (view_btn_myinvest != null) {
            view_btn_myinvest.setOnClickListener(new DemoMyInvestClickListener(this));
        }
        if (view_btn_transfer_desc != null) {
            view_btn_transfer_desc.setOnClickListener(new DemoInvestDescClickListener(this));
        }
        if (view_btn_payment != null) {
            view_btn_payment.setOnClickListener(new DemoReceivedPaymentClickListener(this));
        }
        if (view_btn_project_detail != null) {
            view_btn_project_detail.setOnClickListener(new DemoProjectDetailClickListener(this));
        }
        if (view_btn_home != null) {
            view_btn_home.setOnClickListener(new DemoActivityClickListener(this));
        }
        if (view_bt_fund_detail != null) {
            view_bt_fund_detail.setOnClickListener(new DemoActivityPressListener(this));
        }
        if (view_bt_fund_freezing != null) {
            view_bt_fund_freezing.setOnClickListener(new DemoActivitySubmitListener(this));
        }
        if (view_bt_earning != null) {
            view_bt_earning.setOnClickListener(new DemoActivityTapListener(this));
        }
    }

    /**
     * Builds an Intent for DemoActivity_. At most one of fragment and supportFragment is set, and
     * that field chooses the launch path in startForResult.
     */
    public static class IntentBuilder
            extends ActivityIntentBuilder<IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, DemoActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // Takes the context from getActivity, which is null for a fragment not yet attached to
            // an activity.
            super(fragment.getActivity(), DemoActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), DemoActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Checked in order: support fragment, then platform fragment, then the context. The
            // first one present launches, so a result is delivered to that fragment.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment!= null) {
                // The options bundle is passed only on API 16 (JELLY_BEAN) and later; older
                // releases launch without lastOptions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                // Example: a builder made from an Application context has neither fragment and is
                // not an Activity. It goes to plain startActivity, so requestCode is dropped and
                // no result comes back.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
            // Returned with the launching context so the caller can chain calls after the start.
            return new PostActivityStarter(context);
        }

    }

}

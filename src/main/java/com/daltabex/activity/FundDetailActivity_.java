/*
 * A final subclass of FundDetailActivity that carries out its annotations. onCreate reads the
 * "realName" extra, and setContentView then triggers view binding. onViewChanged looks up every
 * @ViewById field, attaches click listeners to the back, recharge and withdraw views, and only
 * then calls initViews. The nested IntentBuilder lets callers start this screen from a Context or
 * from either Fragment type, optionally passing realName under the same key that readExtras reads.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltabex.register.R;
import com.daltabex.widget.view.LoadMoreListView;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundDetailActivity_ extends FundDetailActivity implements HasViews, OnViewChangedListener {

    public static final String REAL_NAME_KEY = "realName";
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so realName is set before any base-class setup.
        // The previous notifier is restored afterwards.
        OnViewChangedNotifier previousState = OnViewChangedNotifier.replaceNotifier(injector);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousState);
        // Calling setContentView here goes through the override below, which notifies the
        // injector. That runs onViewChanged and therefore initViews, all inside onCreate and
        // before onResume.
        setContentView(R.layout.activity_fund_detail);
    }

    private void injectExtras(Bundle savedInstanceState) {
        // Runs while onCreate has the injector swapped in, so this activity is registered on the
        // injector. That registration is what lets the later notifyViewChanged reach
        // onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readExtras();
    }

    /**
     * Each setContentView overload notifies only after the layout is attached, so findViewById in
     * onViewChanged can see the new views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static FundDetailActivity_.IntentBuilder createIntent(Context context) {
        return new FundDetailActivity_.IntentBuilder(context);
    }

    public static FundDetailActivity_.IntentBuilder createIntent(Fragment fragment) {
        return new FundDetailActivity_.IntentBuilder(fragment);
    }

    public static FundDetailActivity_.IntentBuilder createIntent(android.support.v4.app.Fragment supportFragment) {
        return new FundDetailActivity_.IntentBuilder(supportFragment);
    }

    /**
     * Fields are bound first and initViews is called last, so initViews always sees bound views. A
     * click listener is attached only when its view id exists in the layout.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.tv_title));
        typeImage = ((ImageView) hasViews.findViewById(R.id.img_type));
        groupList = ((ExpandableListView) hasViews.findViewById(R.id.elv_title_group));
        contentContainer = ((LinearLayout) hasViews.findViewById(R.id.ll_content_container));
        amountView = ((TextView) hasViews.findViewById(R.id.tv_amount));
        fundListView = ((LoadMoreListView) hasViews.findViewById(R.id.lv_fund_item));
        View view_rl_left = hasViews.findViewById(R.id.rl_left);
        View view_tv_recharge = hasViews.findViewById(R.id.tv_recharge);
        View view_tv_withdraw = hasViews.findViewById(R.id.tv_withdraw);
        if (view_rl_left != null) {
            view_rl_left.setOnClickListener(new FundDetailBackClickListener(this));
        }
        if (view_tv_recharge != null) {
            view_tv_recharge.setOnClickListener(new FundDetailRechargeClickListener(this));
        }
        if (view_tv_withdraw != null) {
            view_tv_withdraw.setOnClickListener(new FundDetailWithdrawClickListener(this));
        }
        initViews();
    }

    /**
     * A missing extras bundle or a missing key leaves realName at its previous value rather than
     * clearing it.
     */
    private void readExtras() {
        Bundle args_ = getIntent().getExtras();
        if (args_ != null) {
            if (args_.containsKey("realName")) {
                realName = args_.getString("realName");
            }
        }
    }

    /**
     * Re-reading after the intent is replaced makes realName follow the newer intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    /**
     * Remembers which kind of fragment created it, so startForResult can start from that fragment
     * and the result is delivered there.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<FundDetailActivity_.IntentBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, FundDetailActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), FundDetailActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), FundDetailActivity_.class);
            supportFragment = fragment;
        }


        /**
         * Start paths are tried in order: support fragment, then platform fragment, then context.
         * A context that is not an Activity cannot receive a result, so it falls back to
         * startActivity and requestCode is not used.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                // The platform overloads that take lastOptions need JELLY_BEAN or later. Older versions
                // start without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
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
            return new PostActivityStarter(context);
        }

        /**
         * Stores the value under REAL_NAME_KEY, which is the same "realName" key that readExtras
         * looks up.
         */
        public FundDetailActivity_.IntentBuilder withRealName(String param) {
            return super.extra(REAL_NAME_KEY, param);
        }

    }

}

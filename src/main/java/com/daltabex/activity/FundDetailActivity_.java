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
import com.umeng.fb.example.proguard.aqm;
import com.umeng.fb.example.proguard.aqr;
import com.umeng.fb.example.proguard.arm;
import com.umeng.fb.example.proguard.arn;
import com.umeng.fb.example.proguard.aro;

/**
 * Subclass that reads the realName extra, binds the annotated views and click handlers, and builds
 * intents for this screen.
 */
public final class FundDetailActivity_ extends FundDetailActivity implements arm, arn {

    /**
     * Must equal the key that readExtras looks up.
     */
    public static final String REAL_NAME_KEY = "realName";
    private final aro injector = new aro();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so realName is set before any base-class setup.
        // The previous aro state is restored afterwards.
        aro previousState = aro.a(injector);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        aro.a(previousState);
        // Setting the layout here passes this activity to injector through the overridden
        // setContentView.
        setContentView(R.layout.activity_fund_detail);
    }

    private void injectExtras(Bundle savedInstanceState) {
        aro.a((arn) this);
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload passes this activity to injector only after the layout is in place.
        super.setContentView(layoutResID);
        injector.a((arm) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a((arm) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.a((arm) this);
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

    @Override
    public void a(arm hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.tv_title));
        typeImage = ((ImageView) hasViews.findViewById(R.id.img_type));
        groupList = ((ExpandableListView) hasViews.findViewById(R.id.elv_title_group));
        contentContainer = ((LinearLayout) hasViews.findViewById(R.id.ll_content_container));
        amountView = ((TextView) hasViews.findViewById(R.id.tv_amount));
        fundListView = ((LoadMoreListView) hasViews.findViewById(R.id.lv_fund_item));
        View view_rl_left = hasViews.findViewById(R.id.rl_left);
        View view_tv_recharge = hasViews.findViewById(R.id.tv_recharge);
        View view_tv_withdraw = hasViews.findViewById(R.id.tv_withdraw);
        // Listeners are attached only to views present in the layout. Missing IDs are skipped
        // rather than causing a failure.
        if (view_rl_left != null) {
            view_rl_left.setOnClickListener(new FundDetailBackClickListener(this));
        }
        if (view_tv_recharge != null) {
            view_tv_recharge.setOnClickListener(new FundDetailRechargeClickListener(this));
        }
        if (view_tv_withdraw != null) {
            view_tv_withdraw.setOnClickListener(new FundDetailWithdrawClickListener(this));
        }
        // Runs last, so every bound field is assigned before initViews uses it.
        initViews();
    }

    private void readExtras() {
        Bundle args_ = getIntent().getExtras();
        if (args_ != null) {
            // realName keeps its previous value when the extra is absent.
            if (args_.containsKey("realName")) {
                realName = args_.getString("realName");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading keeps realName in step with the latest intent.
        super.setIntent(newIntent);
        readExtras();
    }

    public static class IntentBuilder extends aqm<FundDetailActivity_.IntentBuilder> {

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


        @Override
        public aqr a(int requestCode) {
            // A support fragment takes priority over a platform fragment, which takes priority
            // over the plain context. The result returns to whichever one started the request.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else if (fragment != null) {
                // The platform overloads that take a need JELLY_BEAN or later. Older versions
                // start without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    fragment.startActivityForResult(c, requestCode);
                }
            } else {
                if (b instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        b.startActivity(c, a);
                    } else {
                        b.startActivity(c);
                    }
                }
            }
            return new aqr(b);
        }

        public FundDetailActivity_.IntentBuilder withRealName(String param) {
            return super.a(REAL_NAME_KEY, param);
        }

    }

}

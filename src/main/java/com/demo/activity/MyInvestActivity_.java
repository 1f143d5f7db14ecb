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

import com.astuetz.PagerSlidingTabStrip;
import com.daltabex.register.R;
import com.umeng.fb.example.proguard.aqm;
import com.umeng.fb.example.proguard.aqr;
import com.umeng.fb.example.proguard.arm;
import com.umeng.fb.example.proguard.arn;
import com.umeng.fb.example.proguard.aro;

public final class MyInvestActivity_
        extends MyInvestActivity
        implements arm, arn
{

    private final aro onViewChangedNotifier_ = new aro();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs before super.onCreate, the previous notifier value is passed back after it,
        // and the layout is set last.
        aro previousNotifier = aro.a(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        aro.a(previousNotifier);
        setContentView(R.layout.activity_my_invest);
    }

    private void init_(Bundle savedInstanceState) {
        aro.a((arn) this);
    }

    /**
     * All three overloads make the same notifier call after the content is set.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.a((arm) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a((arm) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a((arm) this);
    }

    public static IntentBuilder builder(Context activityContext) {
        return new IntentBuilder(activityContext);
    }

    /**
     * Fragment forms take their context from getActivity(), which is null until the fragment is
     * attached.
     */
    public static IntentBuilder builder(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder builder(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public void a(arm hasViews) {
        // A missing id leaves its field null; an id bound to another view type throws
        // ClassCastException at the cast.
        tabStrip = ((PagerSlidingTabStrip) hasViews.findViewById(R.id.tabs));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.viewPager));
        receivedPrincipalView = ((TextView) hasViews.findViewById(R.id.receivedPrincipal));
        nextPaymentDateView = ((TextView) hasViews.findViewById(R.id.nextPaymentDate));
        nextPaymentMoneyView = ((TextView) hasViews.findViewById(R.id.nextPaymentMoney));
        frozenFundsView = ((TextView) hasViews.findViewById(R.id.frozenFunds));
        receivedMoneyView = ((TextView) hasViews.findViewById(R.id.receivedMoney));
        accumulatedEarningsView = ((TextView) hasViews.findViewById(R.id.accumulatedEarnings));
        View view_layout_back = hasViews.findViewById(R.id.layout_back);
        if (view_layout_back != null) {
            view_layout_back.setOnClickListener(new MyInvestClickListener(this));
        }
        // Must stay after every field assignment, since initViews uses tabStrip and viewPager
        // directly.
        initViews();
    }

    public static class IntentBuilder
            extends aqm<IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, MyInvestActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), MyInvestActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyInvestActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public aqr a(int requestCode) {
            // Same start rules as DemoActivity_: support fragment, then platform fragment, then
            // context; requestCode is lost for a non-Activity context, and below API 16
            // (JELLY_BEAN) the three-argument overloads are not available.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else if (fragment!= null) {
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

    }

}

/*
 * Completes the wiring of MyInvestDescActivity. On create it registers itself with its own
 * view-change notifier and sets the layout. Once the layout is in place, it looks up each view by
 * id into the inherited fields, attaches listeners for the back and transfer views, and only then
 * calls loadIntentData. Every setContentView overload fires the same notifier, so a later content
 * change rebinds the views and runs loadIntentData again. IntentBuilder makes launch intents aimed
 * at this subclass from a context or from either kind of fragment, and starts it for a result.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daltabex.register.R;
import com.daltabex.widget.view.SmoothSeekBar;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.way.util.ListViewForScrollView;

public final class MyInvestDescActivity_
        extends MyInvestDescActivity
        implements HasViews, OnViewChangedListener
{
    /**
     * Owned by this instance; it takes the registration made in setupInjector and is fired by each
     * setContentView override.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned by replaceNotifier is put back once super.onCreate returns. The swap therefore
        // applies only while the base class is being created.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        // Must run between the two replaceNotifier calls: registerOnViewChangedListener adds to
        // whichever notifier is current, so this activity is registered with injector rather than
        // with the notifier being restored.
        setupInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // This goes through the override below, which fires injector and so onViewChanged; the
        // views are therefore bound and the detail request sent while onCreate is still running.
        setContentView(R.layout.activity_my_invest_desc);
    }

    private void setupInjector(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    /**
     * Each overload calls super first, so the views exist before the notifier asks onViewChanged
     * to find them.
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

    public static MyInvestDescActivity_.IntentBuilder createIntent(Context context) {
        return new MyInvestDescActivity_.IntentBuilder(context);
    }

    /**
     * The fragment variants use the fragment's current activity as the context.
     */
    public static MyInvestDescActivity_.IntentBuilder createIntent(Fragment fragment) {
        return new MyInvestDescActivity_.IntentBuilder(fragment);
    }

    public static MyInvestDescActivity_.IntentBuilder createIntent(android.support.v4.app.Fragment fragment) {
        return new MyInvestDescActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // A view missing from the layout leaves its field null; only the back view and the
        // transfer button are null-checked before listeners are attached.
        listView = ((ListViewForScrollView) finder.findViewById(R.id.listv));
        scrollView = ((ScrollView) finder.findViewById(R.id.scrollview));
        levelImage = ((ImageView) finder.findViewById(R.id.img_level));
        typeImage = ((ImageView) finder.findViewById(R.id.img_type));
        projectName = ((TextView) finder.findViewById(R.id.projectname));
        transferingLabel = ((TextView) finder.findViewById(R.id.txt_zhuanrangzhong));
        transferMoney = ((TextView) finder.findViewById(R.id.transfer_money));
        investMoney = ((TextView) finder.findViewById(R.id.invest_money));
        remainTime = ((TextView) finder.findViewById(R.id.remain_time));
        projectDeadline = ((TextView) finder.findViewById(R.id.projectDeadline));
        projectDeadlineDetail = ((TextView) finder.findViewById(R.id.projectDeadlineDetail));
        dueinMoney = ((TextView) finder.findViewById(R.id.duein_money));
        moreRate = ((TextView) finder.findViewById(R.id.more_rate));
        redEnvelope = ((TextView) finder.findViewById(R.id.red_envelope));
        redEnvelope2 = ((TextView) finder.findViewById(R.id.red_envelope2));
        investTime = ((TextView) finder.findViewById(R.id.invest_time));
        accumulatedIncome = ((TextView) finder.findViewById(R.id.accumulated_income));
        investingLabel = ((TextView) finder.findViewById(R.id.investing));
        incomingLabel = ((TextView) finder.findViewById(R.id.incoming));
        canTransfer = ((TextView) finder.findViewById(R.id.can_transfer));
        closedAccount = ((TextView) finder.findViewById(R.id.closed_account));
        descImage1 = ((ImageView) finder.findViewById(R.id.desc_img1));
        descImage2 = ((ImageView) finder.findViewById(R.id.desc_img2));
        descImage3 = ((ImageView) finder.findViewById(R.id.desc_img3));
        descImage4 = ((ImageView) finder.findViewById(R.id.desc_img4));
        certainYear = ((TextView) finder.findViewById(R.id.certain_year));
        llCertainYear = ((LinearLayout) finder.findViewById(R.id.ll_certain_year));
        additionalRemark = ((TextView) finder.findViewById(R.id.additional_remark));
        dashLine = ((TextView) finder.findViewById(R.id.dash_line));
        firstLine = ((TextView) finder.findViewById(R.id.line1));
        secondLine = ((TextView) finder.findViewById(R.id.line2));
        progressBar = ((SmoothSeekBar) finder.findViewById(R.id.progressBar));
        projectAllAmount = ((TextView) finder.findViewById(R.id.projectAllAmount));
        projectAmountCast = ((TextView) finder.findViewById(R.id.projectAmountCast));
        progressLayout = ((RelativeLayout) finder.findViewById(R.id.layout_progress));
        calculation = ((TextView) finder.findViewById(R.id.calculation));
        editLayout = ((LinearLayout) finder.findViewById(R.id.linearlayout_edt));
        transferMoneyEdit = ((EditText) finder.findViewById(R.id.edt_transfer_money));
        discountMoneyEdit = ((EditText) finder.findViewById(R.id.zhe_money));
        transferIntroduceEdit = ((EditText) finder.findViewById(R.id.transfer_introduce));
        transferButton = ((TextView) finder.findViewById(R.id.btn_transfer));
        // The back view is not kept in a field; only its listener holds on to this activity.
        View backView = finder.findViewById(R.id.img_back);
        if (backView != null) {
            backView.setOnClickListener(new MyInvestDescActivityClickListener(this));
        }
        if (transferButton != null) {
            transferButton.setOnClickListener(new MyInvestDescActivityTapListener(this));
        }
        // Called after every field and listener is set, so requestDetail and onDetailResult work
        // with bound views; each setContentView call repeats this step and sends another request.
        loadIntentData();
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<MyInvestDescActivity_.IntentBuilder> {

        /**
         * At most one of fragment and supportFragment is set, depending on the constructor used,
         * and startForResult uses them to decide who launches.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, MyInvestDescActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), MyInvestDescActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyInvestDescActivity_.class);
            supportFragment = fragment;
        }

        /**
         * The launcher is chosen in this order: support fragment, platform fragment, an Activity
         * context, then any other context. lastOptions is passed to the platform fragment and
         * context calls only on API 16 and later, is always passed to ActivityCompat, and is never
         * passed in the support fragment branch. With a non-Activity context the request code is
         * dropped, so no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Returned in every branch and built from the context even when a fragment did the
            // launching.
            return new PostActivityStarter(context);
        }
    }
}

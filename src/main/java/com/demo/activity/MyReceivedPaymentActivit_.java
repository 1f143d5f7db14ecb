package com.demo.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daltabex.register.R;
import com.daltabex.widget.viewPager.ConvenientBanner;
import com.umeng.fb.example.proguard.aqm;
import com.umeng.fb.example.proguard.aqr;
import com.umeng.fb.example.proguard.arm;
import com.umeng.fb.example.proguard.arn;
import com.umeng.fb.example.proguard.aro;

/**
 * Binds the views and back button of MyReceivedPaymentActivit, then runs its setupViews.
 */
public final class MyReceivedPaymentActivit_
    extends MyReceivedPaymentActivit
    implements arm, arn
{

    private final aro injectionHelper = new aro();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper swapped in here is restored right after super.onCreate, so the swap covers
        // only the registration and the base onCreate.
        aro previousValue = aro.a(injectionHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        aro.a(previousValue);
        // Content is set last. The override below then hands this activity to injectionHelper.
        setContentView(R.layout.activity_my_received_payment);
    }

    private void initInjection(Bundle savedInstanceState) {
        aro.a((arn) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Keep the super call first: the views must exist before this is passed to
        // injectionHelper.
        super.setContentView(layoutResID);
        injectionHelper.a((arm) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Same order as the layout-id overload.
        super.setContentView(view, params);
        injectionHelper.a((arm) this);
    }

    @Override
    public void setContentView(View view) {
        // Same order as the layout-id overload.
        super.setContentView(view);
        injectionHelper.a((arm) this);
    }

    public static MyReceivedPaymentActivit_.IntentBuilder intent(Context context) {
        return new MyReceivedPaymentActivit_.IntentBuilder(context);
    }

    public static MyReceivedPaymentActivit_.IntentBuilder intent(Fragment fragment) {
        return new MyReceivedPaymentActivit_.IntentBuilder(fragment);
    }

    public static MyReceivedPaymentActivit_.IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new MyReceivedPaymentActivit_.IntentBuilder(supportFragment);
    }

    @Override
    public void a(arm hasViews) {
        // An id missing from the layout leaves its field null. Only img_back is checked before
        // use.
        banner = ((ConvenientBanner) hasViews.findViewById(R.id.payment_banner));
        listView = ((ListView) hasViews.findViewById(R.id.listview));
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl));
        View view_img_back = hasViews.findViewById(R.id.img_back);
        if (view_img_back!= null) {
            view_img_back.setOnClickListener(new ReceivedPaymentClickListener(this));
        }
        // setupViews runs each time views are bound here, and it starts another plan request each
        // time.
        setupViews();
    }

    public static class IntentBuilder
        extends aqm<MyReceivedPaymentActivit_.IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, MyReceivedPaymentActivit_.class);
        }

        /**
         * The fragment is kept so the result returns to it rather than to its activity.
         */
        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), MyReceivedPaymentActivit_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyReceivedPaymentActivit_.class);
            this.supportFragment = fragment;
        }

        @Override
        public aqr a(int requestCode) {
            // Precedence: support fragment, then platform fragment, then the plain context.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    // The options overload of Fragment.startActivityForResult needs API 16. Older
                    // versions drop the bundle a.
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment.startActivityForResult(c, requestCode, a);
                    } else {
                        fragment.startActivityForResult(c, requestCode);
                    }
                } else {
                    // A context that is not an Activity cannot receive a result, so requestCode is
                    // ignored on that path.
                    if (b instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                    } else {
                        if (Build.VERSION.SDK_INT >= 16) {
                            b.startActivity(c, a);
                        } else {
                            b.startActivity(c);
                        }
                    }
                }
            }
            return new aqr(b);
        }

    }

}

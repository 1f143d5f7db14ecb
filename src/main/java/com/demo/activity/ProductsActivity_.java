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

import com.astuetz.PagerSlidingTabStrip;
import com.daltabex.register.R;
import com.umeng.fb.example.proguard.aqm;
import com.umeng.fb.example.proguard.aqr;
import com.umeng.fb.example.proguard.arm;
import com.umeng.fb.example.proguard.arn;
import com.umeng.fb.example.proguard.aro;

/**
 * Binds the tabs and pager of ProductsActivity, then runs its setupViews. This screen has no click
 * handler.
 */
public final class ProductsActivity_
    extends ProductsActivity
    implements arm, arn
{

    private final aro injectionHelper = new aro();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper swap lasts only through registration and the base onCreate, then the previous
        // value returns.
        aro previousValue = aro.a(injectionHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        aro.a(previousValue);
        // Content is set last. The override below passes this activity to injectionHelper.
        setContentView(R.layout.activity_products);
    }

    private void initInjection(Bundle savedInstanceState) {
        aro.a((arn) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout must be set before injectionHelper receives this activity, so super comes
        // first.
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

    public static ProductsActivity_.IntentBuilder intent(Context context) {
        return new ProductsActivity_.IntentBuilder(context);
    }

    public static ProductsActivity_.IntentBuilder intent(Fragment fragment) {
        return new ProductsActivity_.IntentBuilder(fragment);
    }

    public static ProductsActivity_.IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new ProductsActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public void a(arm hasViews) {
        tabs = ((PagerSlidingTabStrip) hasViews.findViewById(R.id.tabs));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.viewPager));
        // setupViews runs each time the views are bound here.
        setupViews();
    }

    public static class IntentBuilder
        extends aqm<ProductsActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, ProductsActivity_.class);
        }

        /**
         * The fragment is kept so the result returns to it.
         */
        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ProductsActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ProductsActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public aqr a(int requestCode) {
            // Precedence: support fragment, then platform fragment, then the context.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    // Options need API 16 here. Older versions drop the bundle a.
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment.startActivityForResult(c, requestCode, a);
                    } else {
                        fragment.startActivityForResult(c, requestCode);
                    }
                } else {
                    // A non-Activity context cannot receive results, so requestCode is ignored.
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

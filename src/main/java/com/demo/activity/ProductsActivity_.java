/*
 * Subclass that adds view injection and intent building to ProductsActivity. onCreate puts its own
 * OnViewChangedNotifier in place, registers itself as a listener, restores the earlier notifier
 * after super.onCreate and then inflates the layout. Every setContentView overload fires
 * onViewChanged, which assigns tabs and viewPager and then calls setupViews, so the pager is set
 * up each time content is set. IntentBuilder targets this class and starts it from whichever of a
 * support fragment, a platform fragment or a context it was built with.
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

import com.astuetz.ColorTabStrip;
import com.daltabex.register.R;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductsActivity_
    extends ProductsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; the listener registered during onCreate is recorded here.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs injectionHelper as the current notifier so that initInjection's registration
        // reaches it, and saves the notifier it replaces.
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restored after super.onCreate, so later registrations go to the earlier notifier.
        OnViewChangedNotifier.replaceNotifier(previousValue);
        // Triggers onViewChanged through the override below, which binds the views and calls
        // setupViews.
        setContentView(R.layout.activity_products);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the parent call, so the new layout's views can be found.
        injectionHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged((HasViews) this);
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
    public void onViewChanged(HasViews hasViews) {
        // A view id missing from the layout gives null here, and setupViews uses both fields
        // directly.
        tabs = ((ColorTabStrip) hasViews.findViewById(R.id.tabs));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.viewPager));
        // Runs after both fields are assigned, because setupViews needs both of them.
        setupViews();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<ProductsActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, ProductsActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment's activity becomes the context, and the fragment is kept so that it can
            // start the activity and receive the result.
            super(fragment.getActivity(), ProductsActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ProductsActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first and starts the activity without lastOptions.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // Options need API 16 here. Older versions drop the bundle lastOptions.
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // When the context is an Activity, ActivityCompat starts for a result and
                        // passes lastOptions.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= 16) {
                            // Other contexts cannot get a result: the activity is started plainly,
                            // with the options when possible.
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Returns a PostActivityStarter for the builder's context, whichever branch ran.
            return new PostActivityStarter(context);
        }

    }

}

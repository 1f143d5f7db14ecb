/*
 * Subclass that injects MyTransferActivity's views and starts it through intents. During onCreate
 * it swaps in its own OnViewChangedNotifier and registers itself on it. After super.onCreate it
 * restores the old notifier and calls setContentView. Each setContentView overload fires
 * onViewChanged, which looks up the tab strip, the pager and the four header TextViews, hooks the
 * back layout to TransferBackClickListener and then runs setupViews. The static intent methods
 * return an IntentBuilder, whose startForResult starts from a support fragment, a platform
 * fragment or the context, in that order of preference.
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

public final class MyTransferActivity_
    extends MyTransferActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during this activity's onCreate; the setContentView overrides
     * use it to trigger injection.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in initInjection goes to whichever notifier is current, so injectionHelper
        // is installed first and the previous notifier is saved.
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the old notifier after super.onCreate limits this helper to registrations made
        // during creation.
        OnViewChangedNotifier.replaceNotifier(previousValue);
        // Inflating the layout here calls onViewChanged, which in turn calls setupViews and loads
        // the header.
        setContentView(R.layout.activity_my_transfer);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the parent has set the content, so findViewById can see the new views.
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

    public static MyTransferActivity_.IntentBuilder intent(Context context) {
        return new MyTransferActivity_.IntentBuilder(context);
    }

    public static MyTransferActivity_.IntentBuilder intent(Fragment fragment) {
        return new MyTransferActivity_.IntentBuilder(fragment);
    }

    public static MyTransferActivity_.IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new MyTransferActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null, and setupViews then dereferences
        // tabs and viewPager.
        tabs = ((ColorTabStrip) hasViews.findViewById(R.id.tabs));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.viewPager));
        transferedMoneyView = ((TextView) hasViews.findViewById(R.id.transferedMoeny));
        transferableCountView = ((TextView) hasViews.findViewById(R.id.transferableCount));
        transferableMoneyView = ((TextView) hasViews.findViewById(R.id.transferableMoney));
        transferingMoneyView = ((TextView) hasViews.findViewById(R.id.transferingMoney));
        View view_layout_back = hasViews.findViewById(R.id.layout_back);
        // The back listener is attached only if layout_back exists in the layout.
        if (view_layout_back!= null) {
            view_layout_back.setOnClickListener(new TransferBackClickListener(this));
        }
        // Called after all fields are assigned, because setupViews uses tabs and viewPager and
        // starts the header load.
        setupViews();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<MyTransferActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, MyTransferActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment's host activity becomes the context; the fragment is kept so that the
            // result returns to it.
            super(fragment.getActivity(), MyTransferActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyTransferActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment has priority, and on this path lastOptions is not passed.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // The bundle overload needs API 16. Below that the options in lastOptions are not
                    // passed.
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // An Activity context gets a result through ActivityCompat, with lastOptions
                    // passed along.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= 16) {
                            // Any other context cannot receive a result, so the activity is just
                            // started and requestCode is ignored.
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // The same PostActivityStarter, built from the context, is returned whichever start
            // path ran.
            return new PostActivityStarter(context);
        }

    }

}

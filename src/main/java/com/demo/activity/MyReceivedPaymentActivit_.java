/*
 * Subclass that wires MyReceivedPaymentActivit to its layout through AndroidAnnotations view
 * injection. onCreate installs this instance's notifier, registers the activity as a listener,
 * restores the previous notifier after super.onCreate and then sets the layout. Each
 * setContentView overload notifies that listener. onViewChanged then looks up the banner, list and
 * root layout, attaches the back-button listener and calls setupViews last. IntentBuilder makes
 * intents for this class from a Context, a platform Fragment or a support Fragment and picks the
 * matching start call.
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
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daltabex.register.R;
import com.daltabex.widget.viewPager.ConvenientBanner;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyReceivedPaymentActivit_
    extends MyReceivedPaymentActivit
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that collects the listeners registered while onCreate runs and fires
     * them whenever content is set.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes injectionHelper the current notifier and returns the one it
        // replaced. Because of this, the registration in initInjection lands on this instance's
        // helper.
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the earlier notifier so that registrations made after onCreate do not reach
        // this activity's helper.
        OnViewChangedNotifier.replaceNotifier(previousValue);
        // Setting the layout triggers notifyViewChanged, so view lookup and setupViews run here,
        // after super.onCreate has finished.
        setContentView(R.layout.activity_my_received_payment);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Calls onViewChanged after every layout change, so the view fields are looked up again
        // and setupViews runs again.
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
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id that is missing from the current layout, and the
        // field then holds null.
        banner = ((ConvenientBanner) hasViews.findViewById(R.id.payment_banner));
        listView = ((ListView) hasViews.findViewById(R.id.listview));
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl));
        View view_img_back = hasViews.findViewById(R.id.img_back);
        // The back listener is attached only when the layout contains img_back.
        if (view_img_back!= null) {
            view_img_back.setOnClickListener(new ReceivedPaymentClickListener(this));
        }
        // Runs last, so that setupViews sees all the fields assigned above.
        setupViews();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<MyReceivedPaymentActivit_.IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, MyReceivedPaymentActivit_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // Uses the fragment's host activity as the Context and keeps the fragment so that
            // startForResult can start from it.
            super(fragment.getActivity(), MyReceivedPaymentActivit_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyReceivedPaymentActivit_.class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                // This path does not pass lastOptions.
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // The options overload of Fragment.startActivityForResult needs API 16. Older
                    // versions drop the bundle lastOptions.
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // ActivityCompat passes lastOptions where the platform supports them.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= 16) {
                            // A Context that is not an Activity cannot get a result back, so the
                            // activity is only started.
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Returns a PostActivityStarter built from the builder's context.
            return new PostActivityStarter(context);
        }

    }

}

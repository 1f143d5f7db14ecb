/*
 * Subclass of EarningFragment that supplies its layout and view binding and gives a builder that
 * attaches arguments. onCreate registers this instance with its own OnViewChangedNotifier;
 * onCreateView inflates frg_earning; onViewCreated then notifies, which calls onViewChanged to
 * bind listView and run initViews. Registration must happen in onCreate, before any view exists,
 * or the notify would reach nobody.
 */
package com.daltabex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltabex.register.R;
import com.daltabex.widget.view.LoadMoreListView;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EarningFragment_ extends EarningFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    private View rootView;

    public static EarningFragmentBuilder builder() {
        return new EarningFragmentBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier is made current only around registration and super.onCreate, and
        // the previous one is restored after.
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(viewHelper);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousValue);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView and after onDestroyView there is no root, so lookups return null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflated without attaching; the fragment framework adds the returned view to the
            // container.
            rootView = inflater.inflate(R.layout.frg_earning, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Clearing listView along with rootView drops the destroyed view's references until the
        // next onViewChanged binds them again.
        listView = null;

    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This notify leads to onViewChanged, so initViews repeats for every new view of the
        // fragment.
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = (LoadMoreListView) hasViews.findViewById(R.id.lv_earning);
        initViews();
    }

    public static class EarningFragmentBuilder extends FragmentBuilder<EarningFragmentBuilder, EarningFragment> {

        public EarningFragment build() {
            EarningFragment_ fragment_ = new EarningFragment_();
            // args is the builder's Bundle, so a built fragment always has the arguments initViews
            // reads.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

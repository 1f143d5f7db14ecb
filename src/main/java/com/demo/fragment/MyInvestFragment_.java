/*
 * Concrete MyInvestFragment subclass that inflates fragment_myinvest when the parent gives no
 * view, binds the list view once the view exists, and then calls initViews. onCreate registers
 * this object with its own OnViewChangedNotifier, and onViewCreated fires that notifier, which
 * calls onViewChanged. A nested builder creates instances with an arguments bundle attached.
 */
package com.demo.fragment;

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

public final class MyInvestFragment_ extends MyInvestFragment implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier componentHolder = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around restoreState and super.onCreate, so the
        // registration in restoreState lands in this fragment's componentHolder; the previous
        // notifier is put back afterwards.
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(componentHolder);
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousValue);
    }

    @Override
    public View findViewById(int id) {
        // Returns null until onCreateView has stored the root view, and again after onDestroyView
        // clears it.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle savedInstanceState) {
        View _view = super.onCreateView(_inflater, _container, savedInstanceState);
        if (_view == null) {
            _view = _inflater.inflate(R.layout.fragment_myinvest, _container, false);
        }
        rootView = _view;
        return _view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Clearing listView along with rootView drops the view references once the view is
        // destroyed; onViewChanged binds them again for the next view.
        listView = null;
    }

    private void restoreState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        componentHolder.notifyViewChanged((HasViews) this);
    }

    public static MyInvestFragmentFactory builder() {
        return new MyInvestFragmentFactory();
    }

    @Override
    public void onViewChanged(HasViews val) {
        // listView must be bound before initViews, because initViews sets its adapter and
        // listeners.
        this.listView = (LoadMoreListView) val.findViewById(R.id.lv_products);

        initViews();
    }

    public static class MyInvestFragmentFactory extends FragmentBuilder<MyInvestFragmentFactory, MyInvestFragment> {


        public MyInvestFragmentFactory() {
        }

        @Override
        public MyInvestFragment build() {
            return createFragment();
        }

        public MyInvestFragment createFragment() {
            MyInvestFragment_ _fragment = new MyInvestFragment_();
            // The builder's arguments are attached before the fragment is returned, and initViews
            // reads the project type from them.
            _fragment.setArguments(args);
            return _fragment;
        }
    }

}

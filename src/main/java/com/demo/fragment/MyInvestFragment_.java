package com.demo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltabex.register.R;
import com.daltabex.widget.view.LoadMoreListView;
import com.umeng.fb.example.proguard.aqp;
import com.umeng.fb.example.proguard.arm;
import com.umeng.fb.example.proguard.arn;
import com.umeng.fb.example.proguard.aro;

public final class MyInvestFragment_ extends MyInvestFragment implements arm, arn {

    private View rootView;

    private final aro componentHolder = new aro();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        aro previousValue = aro.a(componentHolder);
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        aro.a(previousValue);
    }

    @Override
    public View findViewById(int id) {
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
        listView = null;
    }

    private void restoreState(Bundle savedInstanceState) {
        aro.a((arn) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        componentHolder.a((arm) this);
    }

    public static MyInvestFragmentFactory builder() {
        return new MyInvestFragmentFactory();
    }

    @Override
    public void a(arm val) {
        this.listView = (LoadMoreListView) val.findViewById(R.id.lv_products);

        initViews();
    }

    public static class MyInvestFragmentFactory extends aqp {


        public MyInvestFragmentFactory() {
        }

        @Override
        public Object b() {
            return createFragment();
        }

        public MyInvestFragment createFragment() {
            MyInvestFragment_ _fragment = new MyInvestFragment_();
            _fragment.setArguments(a);
            return _fragment;
        }
    }

}

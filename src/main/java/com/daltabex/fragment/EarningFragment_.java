package com.daltabex.fragment;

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

/**
 * Subclass that supplies the view for EarningFragment. It inflates frg_earning when the superclass
 * returns none, binds listView and then calls initViews.
 */
public final class EarningFragment_ extends EarningFragment
        implements arm, arn {

    private final aro viewHelper = new aro();
    private View rootView;

    public static EarningFragmentBuilder builder() {
        return new EarningFragmentBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is handed back after super.onCreate, so the swap covers only
        // that call.
        aro previousValue = aro.a(viewHelper);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        aro.a(previousValue);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView instead of throwing.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frg_earning, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Drops both view references so the fragment does not hold the destroyed view hierarchy.
        listView = null;

    }

    private void registerViewListener(Bundle savedInstanceState) {
        aro.a((arn) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.a((arm) this);
    }

    @Override
    public void a(arm hasViews) {
        // listView must be bound before initViews, which calls setAdapter on it.
        listView = (LoadMoreListView) hasViews.findViewById(R.id.lv_earning);
        initViews();
    }

    public static class EarningFragmentBuilder extends aqp {

        public EarningFragment build() {
            // build() always returns a new EarningFragment_, since only this subclass creates the
            // view and binds listView.
            EarningFragment_ fragment_ = new EarningFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }

        @Override
        public Object b() {
            return build();
        }

    }

}

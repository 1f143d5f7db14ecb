/*
 * Fragment showing a summary of the user's coupons as three counts, with two rows that open a
 * detail screen and the coupon reward list. onCreateView only inflates the layout and posts the
 * username to the coupon summary URL. RqbiLoadCallback later calls bindViews, parses the reply
 * with parseRqbiBean, stores resultObject and writes the counts. Unlike the other two fragments,
 * it checks no network state and does not override setUserVisibleHint, so the request is sent once
 * per view creation.
 */
package com.daltabex.rewardfragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.bean.RqbiBean.ResultObject;
import com.daltabex.bean.RqbiBean.RqbiBean;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.daltabex.rqt.childactivity.ActRewardActivity;
import com.daltabex.rqt.childactivity.RqbiDescActivity;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class VoucherFragmentTwo extends Fragment implements View.OnClickListener {
    /**
     * Found in bindViews rather than onCreateView, so these stay null until the first reply
     * arrives.
     */
    RelativeLayout detailLayout, couponLayout;
    TextView totalText, usedText, expiredText;
    /**
     * Parsed summary kept for the detail screen; it stays null until a reply carrying a result
     * object arrives.
     */
    ResultObject resultObject;
    View rootView;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    private UriCallback uriCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_voucher_fragment_two, container, false);
        loadCoupons();
        return rootView;
    }

    /**
     * Looks up the rows and count fields in rootView and makes this fragment their click listener.
     * It needs rootView from onCreateView and runs again on every reply.
     */
    public void bindViews() {
        detailLayout = (RelativeLayout) rootView.findViewById(R.id.rl1);
        detailLayout.setOnClickListener(this);
        couponLayout= (RelativeLayout) rootView.findViewById(R.id.rl2);
        couponLayout.setOnClickListener(this);

        totalText= (TextView) rootView.findViewById(R.id.txt_total);
        usedText= (TextView) rootView.findViewById(R.id.txt_use);
        expiredText= (TextView) rootView.findViewById(R.id.txt_guoqi);
    }



    public void dispatchUri(Uri uri) {
        if (uriCallback != null) {
            uriCallback.onUri(uri);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        uriCallback = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl1:
                // The detail screen receives resultObject as a Serializable extra, which is null
                // if the reply carried no result object.
                Intent intent = new Intent(getActivity(), RqbiDescActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("resultObject", resultObject);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl2:
                Intent intentCoupon = new Intent(getActivity(), ActRewardActivity.class);
                // actcoupon opens the same reward activity that the header rows of the other two
                // fragments open, in a third mode.
                intentCoupon.putExtra("active_type","actcoupon");
                startActivity(intentCoupon);
                break;
        }
    }

    public void loadCoupons() {
        String username = PreferenceStore.getUser().getUsername();

        // Only the username is posted here, with no sign_type field.
        String url = AppConfig.couponRecordUrl2;
        Map<String, String> postData = new HashMap<>();
        postData.put("u", username);

        FormPost.post(url, postData, new RqbiLoadCallback(this));
    }

    /**
     * IOException from malformed JSON is caught and gives null, which RqbiLoadCallback checks
     * before using the result.
     */
    public RqbiBean parseRqbiBean(String json) {
        RqbiBean rqbiBean = null;
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<RqbiBean> jsonAdapter = moshi.adapter(RqbiBean.class);
        try {
            rqbiBean = jsonAdapter.fromJson(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rqbiBean;
    }

    /**
     * Receives URI interaction events from this fragment.
     */
    public interface UriCallback {
        void onUri(Uri uri);
    }

}

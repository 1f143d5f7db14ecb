/*
 * Fragment that lists the user's red envelopes, reusing the voucher list layout with its header
 * retitled. onCreateView wires the header row to open the reward activity in red-envelope mode.
 * When a network is reported, it also posts the user id to the red-envelope URL.
 * RedEnvelopeLoadCallback parses the reply through parseRedEnvelopeRecord and fills listView or
 * shows an empty or failed state in layout. setUserVisibleHint resends the request on each call.
 */
package com.daltabex.rewardfragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.bean.redenvelope.RedEnvelopeRecord;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.daltabex.rqt.childactivity.ActRewardActivity;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;
import com.way.util.LoadStateUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class VoucherFragmentThree extends Fragment implements View.OnClickListener {

    ListView listView;
    View rootView;
    RelativeLayout voucherLayout;

    RelativeLayout layout;

    /**
     * Last parsed reply, set by RedEnvelopeLoadCallback; it is null after a parse failure.
     */
    RedEnvelopeRecord redEnvelopeRecord;

    TextView titleText;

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
        // Without an activity nothing is inflated, and the previous rootView is returned; that is
        // null on a first call.
        if(getActivity() == null){
            return rootView;
        }

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_voucher_fragment_one, container, false);
        listView = (ListView) rootView.findViewById(R.id.listview);
        layout= (RelativeLayout)rootView.findViewById(R.id.layout);
        voucherLayout = (RelativeLayout) rootView.findViewById(R.id.youhuiquan);
        voucherLayout.setOnClickListener(this);
        titleText = (TextView) rootView.findViewById(R.id.txt_yhq);
        titleText.setText("激活红包号");
        if (LoadStateUtil.checkNetwork(getActivity(), layout)) {
            loadRedEnvelopes();
        }
        return rootView;
    }


    public void loadRedEnvelopes() {
        // This request identifies the user by id under the key userId, while the other two
        // fragments send the username under u.
        String username = PreferenceStore.getUser().getUserId();
        String url = AppConfig.redEnvelopeRecordUrl;
        Map<String, String> postData = new HashMap<>();
        postData.put("userId", username);
        FormPost.post(url, postData, new RedEnvelopeLoadCallback(this));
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
        // Only the header row's id is handled; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.youhuiquan:
                Intent intent = new Intent(getActivity(), ActRewardActivity.class);
                // The value actredenvelope differs from the actreward sent by VoucherFragmentOne's
                // header, so the same activity is started with a different mode.
                intent.putExtra("active_type", "actredenvelope");
                startActivity(intent);
                break;
        }

    }

    /**
     * Malformed JSON raises IOException, which is caught and gives null; RedEnvelopeLoadCallback
     * then turns that into the load-failed state.
     */
    public RedEnvelopeRecord parseRedEnvelopeRecord(String json) {
        RedEnvelopeRecord redEnvelopeRecord = null;
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<RedEnvelopeRecord> jsonAdapter = moshi.adapter(RedEnvelopeRecord.class);
        try {
            redEnvelopeRecord = jsonAdapter.fromJson(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return redEnvelopeRecord;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change, visible or hidden, so each switch to or from this page
        // repeats the request.
        loadRedEnvelopes();
    }

    /**
     * Receives URI interaction events from this fragment.
     */
    public interface UriCallback {
        void onUri(Uri uri);
    }

}

/*
 * Fragment that lists the user's vouchers. On view creation it wires the header row to open the
 * reward activity and, when LoadStateUtil reports a network, posts the username to the
 * ticket-record URL. VoucherLoadCallback receives the reply, calls parseTicketRecord, and fills
 * listView or shows an empty or failed state in layout. The same request is sent again on every
 * setUserVisibleHint call.
 */
package com.daltabex.rewardfragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daltabex.bean.ticketrecord.TicketRecord;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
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
public class VoucherFragmentOne extends Fragment {

    /**
     * Filled by VoucherLoadCallback with a VoucherAdapter once a reply is parsed.
     */
    ListView listView;
    View rootView;

    RelativeLayout voucherLayout;

    /**
     * Last parsed reply, written by VoucherLoadCallback; it is null when the JSON could not be
     * read.
     */
    TicketRecord ticketRecord;

    /**
     * Container that LoadStateUtil uses for the empty and load-failed states.
     */
    RelativeLayout layout;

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
        rootView = inflater.inflate(R.layout.fragment_voucher_fragment_one, container, false);
        listView = (ListView) rootView.findViewById(R.id.listview);

        layout= (RelativeLayout)rootView.findViewById(R.id.layout);

        voucherLayout = (RelativeLayout) rootView.findViewById(R.id.youhuiquan);
        voucherLayout.setOnClickListener(new OpenRewardOnClick(this));

       // Without a network no request is sent from here, though setUserVisibleHint still sends
       // one.
       if (LoadStateUtil.checkNetwork(getActivity(), layout)) {
            loadVouchers();
        }
        return rootView;
    }


    /**
     * Forwards the URI only while a callback is set; onDetach clears it.
     */
    public void dispatchUri(Uri uri) {
        if (uriCallback != null) {
            uriCallback.onUri(uri);
        }
    }


    public void loadVouchers() {
        // The form carries the username under u and a fixed sign_type of MD5, and the reply is
        // handled by VoucherLoadCallback.
        String username = PreferenceStore.getUser().getUsername();

        String url = AppConfig.ticketRecordUrl;
        Map<String, String> postData = new HashMap<>();
        postData.put("u", username);
        postData.put("sign_type", "MD5");
        FormPost.post(url, postData, new VoucherLoadCallback(this));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        uriCallback = null;
    }


    /**
     * Only IOException, which Moshi raises for malformed JSON, is caught and turned into null.
     * Other exceptions reach the caller, where VoucherLoadCallback's catch shows the empty state.
     */
    public TicketRecord parseTicketRecord(String json) {
        TicketRecord ticketRecord = null;
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<TicketRecord> jsonAdapter = moshi.adapter(TicketRecord.class);
        try {
            ticketRecord = jsonAdapter.fromJson(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ticketRecord;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each call issues a fresh request, whether the fragment is becoming visible or hidden.
        loadVouchers();
    }

    /**
     * Receives URI interaction events from this fragment.
     */
    public interface UriCallback {
        void onUri(Uri uri);
    }

}

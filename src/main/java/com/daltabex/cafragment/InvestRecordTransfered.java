/*
 * Shows the user's investment records in the transferred state. onCreateView inflates transfer1
 * and, if the network check passes, posts loginName together with status end to
 * transferMyInvestUrl. InvestRecordTransferedCallback receives the reply and turns it into
 * MyInvest through parseInvest. InvestRecordTransfering sends the same request with status start,
 * so the two screens differ only in that value and their callback.
 */
package com.daltabex.cafragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daltabex.bean.myinvestrecord.MyInvest;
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
 * 已转让页面,获取已转让的投资记录
 */
public class InvestRecordTransfered extends Fragment {
    /**
     * Set in onCreateView before any request, so the callback can fill them when the reply comes.
     */
    View rootView;
    ListView listView;
    RelativeLayout layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.transfer1, null);

        listView = (ListView) rootView.findViewById(R.id.lv_tran1);
        layout = (RelativeLayout) rootView.findViewById(R.id.rl);
        if (LoadStateUtil.checkNetwork(getActivity(), layout)) {
            loadRecords();
        }

        return rootView;
    }

    public void loadRecords() {
        // The empty default is overwritten on the next line, and getUser() is dereferenced there,
        // so a stored user is required.
        String uname = "";
        uname = PreferenceStore.getUser().getUsername();


        Map<String, String> params = new HashMap<String, String>();
        // Sends the user name as loginName, and the fixed status end selects the transferred
        // records.
        params.put("loginName", uname);
        params.put("status", "end");

        // The post returns at once; the result goes to InvestRecordTransferedCallback.
        FormPost.post(AppConfig.transferMyInvestUrl, params,
                new InvestRecordTransferedCallback(this));
    }



    /**
     * Each call builds its own Moshi adapter for MyInvest. An IOException while reading is printed
     * and turned into null, and callers treat null as no data.
     */
    public MyInvest parseInvest(String value) {
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<MyInvest> jsonAdapter = moshi.adapter(MyInvest.class);
        try {
            MyInvest investRecord = jsonAdapter.fromJson(value);
            return investRecord;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}

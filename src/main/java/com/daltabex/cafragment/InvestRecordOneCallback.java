/*
 * Handles the reply to the InvestRecordOne fragment's request. The body is parsed through the
 * fragment's parseInvest. A null result, or a null or empty record list, shows the empty state in
 * the fragment's layout. Otherwise the records are bound to the fragment's list through a mode 1
 * CaAdapter, and a click listener gets the same parsed result. A failed request shows the
 * load-failed state.
 */
package com.daltabex.cafragment;

import android.util.Log;

import com.daltabex.adapter.CaAdapter;
import com.daltabex.bean.myinvestrecord.MyInvest;
import com.umeng.fb.example.proguard.ResponseCallback;
import com.way.util.LoadStateUtil;

class InvestRecordOneCallback implements ResponseCallback {
    final InvestRecordOne fragment;

    InvestRecordOneCallback(InvestRecordOne fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String content) {
        Log.e("回款中", content);
        MyInvest parseInvest = fragment.parseInvest(content);
        // The checks run in this order, so size() is never called on a null list.
        if (parseInvest == null || parseInvest.getResultObject() == null
                || parseInvest.getResultObject().size() == 0) {
            LoadStateUtil.showEmpty(fragment.getActivity(), fragment.layout);
        } else {
            fragment.listView.setAdapter(new CaAdapter(fragment.getActivity(),
                    parseInvest.getResultObject(), 1));
            fragment.listView.setOnItemClickListener(new InvestRecordOneItemListener(this, parseInvest));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LoadStateUtil.showLoadFailed(fragment.getActivity(), fragment.layout);
    }
}

/*
 * Handles the reply to the InvestRecordTwo fragment's request. The raw body is logged at error
 * level, then parsed through the fragment. A null result, or a null or empty record list, shows
 * the empty state. Otherwise the records are bound to the fragment's list through a mode 2
 * CaAdapter, with a click listener holding the parsed result. Failure shows the load-failed state.
 */
package com.daltabex.cafragment;

import android.util.Log;

import com.daltabex.adapter.CaAdapter;
import com.daltabex.bean.myinvestrecord.MyInvest;
import com.umeng.fb.example.proguard.ResponseCallback;
import com.way.util.LoadStateUtil;

class InvestRecordTwoCallback implements ResponseCallback {
    final InvestRecordTwo fragment;

    InvestRecordTwoCallback(InvestRecordTwo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String content) {
        Log.e("投标中", content);
        MyInvest parseInvest = fragment.parseInvest(content);
        // The checks run in this order, so size() is never called on a null list.
        if (parseInvest == null || parseInvest.getResultObject() == null
                || parseInvest.getResultObject().size() == 0) {
            LoadStateUtil.showEmpty(fragment.getActivity(), fragment.layout);
        } else {
            fragment.listView.setAdapter(new CaAdapter(fragment.getActivity(),
                    parseInvest.getResultObject(), 2));
            fragment.listView.setOnItemClickListener(new InvestRecordTwoItemListener(this, parseInvest));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LoadStateUtil.showLoadFailed(fragment.getActivity(), fragment.layout);
    }
}

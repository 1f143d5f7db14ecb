/*
 * Handles the server reply to VoucherFragmentThree's red-envelope request. It parses the reply
 * with the fragment's parser and stores the result on the fragment. Then it either fills the
 * fragment's list with an adapter or shows the empty or load-failed state in the fragment's
 * layout. A network failure, and any exception while handling the reply, both end in the
 * load-failed state.
 */
package com.daltabex.rewardfragment;

import android.util.Log;

import com.daltabex.adapter.UserCenterRedEnvelopeAdapter;
import com.daltabex.bean.redenvelope.RedEnvelope;
import com.umeng.fb.example.proguard.ResponseCallback;
import com.way.util.LoadStateUtil;

import java.util.ArrayList;
import java.util.List;

class RedEnvelopeLoadCallback implements ResponseCallback {

    final VoucherFragmentThree fragment;

    RedEnvelopeLoadCallback(VoucherFragmentThree hostFragment) {
        fragment = hostFragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String content) {
        Log.e("红包列表", content);
        // Any exception shows the load-failed state. This includes one caused by a
        // null parse result.
        try {
            fragment.redEnvelopeRecord = fragment.parseRedEnvelopeRecord(content);
            if (fragment.redEnvelopeRecord.getResultObject() == null) {
                LoadStateUtil.showEmpty(fragment.getActivity(), fragment.layout);
            } else {
                // The list keeps the server's groups in order: unused first, then used, then
                // expired. With 2 unused, 1 used and 0 expired the adapter gets 3 items, with the
                // unused ones at positions 0 and 1.
                List<RedEnvelope> redEnvelopes = new ArrayList<>();
                redEnvelopes.addAll(fragment.redEnvelopeRecord.getResultObject().getUnuseds());
                redEnvelopes.addAll(fragment.redEnvelopeRecord.getResultObject().getUseds());
                redEnvelopes.addAll(fragment.redEnvelopeRecord.getResultObject().getExpires());
                // A result object whose three groups are all empty is shown the same way as a
                // missing one.
                if (redEnvelopes.size() == 0) {
                    LoadStateUtil.showEmpty(fragment.getActivity(), fragment.layout);
                } else {
                    UserCenterRedEnvelopeAdapter adapter = new UserCenterRedEnvelopeAdapter(fragment.getActivity(), redEnvelopes);
                    fragment.listView.setAdapter(adapter);
                }
            }
        } catch (Exception e) {
            LoadStateUtil.showLoadFailed(fragment.getActivity(), fragment.layout);
        }

    }

    @Override
    public void onFailure(Throwable error, String content) {
        LoadStateUtil.showLoadFailed(fragment.getActivity(), fragment.layout);
    }

}

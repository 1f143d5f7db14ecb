/*
 * Loads the unused red envelopes into RedEnvelopeActivity. A failure shows the load-failed state
 * and an empty result shows the empty state. Otherwise the envelopes are appended to the
 * activity's list and the adapter is bound.
 */
package com.daltabex.rqt.childactivity;

import android.util.Log;

import com.umeng.fb.example.proguard.ResponseCallback;
import com.way.util.LoadStateUtil;

class RedEnvelopeListCallback implements ResponseCallback {
    final RedEnvelopeActivity activity;

    RedEnvelopeListCallback(RedEnvelopeActivity redEnvelopeActivity) {
        this.activity = redEnvelopeActivity;
    }

    @Override
    public void onFailure(Throwable th, String str) {
        LoadStateUtil.showLoadFailed(this.activity, this.activity.rootLayout);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String str) {
        // The raw body is logged at error level under a fixed tag.
        Log.e("\u7ea2\u5305", str);
        this.activity.envelopeRecord = this.activity.parseRecord(str);
        // A missing resultObject and an empty unused list both lead to the empty state and stop
        // before the adapter is bound.
        if (this.activity.envelopeRecord.getResultObject() == null || this.activity.envelopeRecord.getResultObject().getUnuseds().size() == 0) {
            LoadStateUtil.showEmpty(this.activity.getActivity(), this.activity.rootLayout);
            return;
        }
        this.activity.envelopes.addAll(this.activity.envelopeRecord.getResultObject().getUnuseds());
        this.activity.bindAdapter();
    }
}

/*
 * On a successful response, empties the message list held by the activity and tells the adapter to
 * redraw. Nothing happens if the list was never loaded.
 */
package com.daltabex.rqt.childactivity;

import com.umeng.fb.example.proguard.ResponseCallback;

class XiaoxiClearCallback implements ResponseCallback {
    final XiaoxiActivity activity;

    XiaoxiClearCallback(XiaoxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String msg) {
        if (activity.informationList != null) {
            activity.informationList.clear();
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Throwable error, String msg) {
    }
}

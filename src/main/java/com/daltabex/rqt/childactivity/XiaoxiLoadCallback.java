/*
 * Fills the message list from the load response. The activity parses the text, and a usable result
 * replaces the activity's list and installs a new adapter on the list view. An empty or unparsable
 * result shows the empty state and hides the edit button.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

import com.daltabex.adapter.SwipeAdapter;
import com.daltabex.bean.xiaoxi.Xiaoxi;
import com.umeng.fb.example.proguard.ResponseCallback;
import com.way.util.LoadStateUtil;

class XiaoxiLoadCallback implements ResponseCallback {
    final XiaoxiActivity activity;

    XiaoxiLoadCallback(XiaoxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        Xiaoxi parsed;
        // Runtime parse errors become null so they share the empty-state path.
        try {
            parsed = activity.parseXiaoxi(result);
        } catch (RuntimeException e) {
            parsed = null;
        }
        final Xiaoxi information = parsed;
        if (information == null|| information.getResultObject()==null || information.getResultObject().size() == 0) {
            LoadStateUtil.showEmpty(activity, activity.headerLayout);
            activity.editButton.setVisibility(View.GONE);
            return;
        }
        activity.informationList = information.getResultObject();
        // A fresh adapter is built so it wraps the newly assigned list.
        activity.adapter = new SwipeAdapter(activity,
                activity.informationList);
        activity.menuListView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Throwable error, String msg) {
    }
}

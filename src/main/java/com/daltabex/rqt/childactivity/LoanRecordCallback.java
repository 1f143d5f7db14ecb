/*
 * Parses the loan-record reply into LoanRecordActivity.records and shows the records in the list
 * view. The container switches to a failed state when parsing or the request fails, and to an
 * empty state when no records come back.
 */
package com.daltabex.rqt.childactivity;

import android.util.Log;

import com.daltabex.adapter.LoanRecordAdapter;
import com.umeng.fb.example.proguard.ResponseCallback;
import com.way.util.LoadStateUtil;

class LoanRecordCallback implements ResponseCallback {
    final LoanRecordActivity activity;

    LoanRecordCallback(LoanRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String json) {
        try {
            // Only a RuntimeException from parsing is caught; when one is thrown, the assignment
            // does not happen and records keeps its previous value.
            activity.records = activity.parseLoanRecord(json).getResultObject();
        } catch (RuntimeException e) {
            LoadStateUtil.showLoadFailed(activity,activity.container);
            return;
        }
        // Null and an empty list are both treated as no data, and the list's adapter is not
        // replaced.
        if (activity.records == null || activity.records.size() == 0) {
            LoadStateUtil.showEmpty(activity,activity.container);
            return;
        }
        Log.e("list", activity.records + "");
        // A new adapter is built on each success, replacing whatever the list showed before.
        LoanRecordAdapter recordAdapter = new LoanRecordAdapter(activity, activity.records);
        activity.listView.setAdapter(recordAdapter);
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        LoadStateUtil.showLoadFailed(activity,activity.container);
    }
}

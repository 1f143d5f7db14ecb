/*
 * Parses the withdrawal record body with parseReflect on ReflectRecordActivity and sets a new
 * ReflectRecordAdapter over its resultObject on recordList. Failures leave the list as it was.
 */
package com.daltabex.rqt.childactivity;

import com.daltabex.adapter.ReflectRecordAdapter;
import com.umeng.fb.example.proguard.ResponseCallback;

class ReflectRecordCallback implements ResponseCallback {
    final ReflectRecordActivity activity;

    ReflectRecordCallback(ReflectRecordActivity reflectRecordActivity) {
        this.activity = reflectRecordActivity;
    }

    @Override
    public void onFailure(Throwable th, String str) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String str) {
        this.activity.recordList.setAdapter(new ReflectRecordAdapter(this.activity, this.activity.parseReflect(str).getResultObject()));
    }
}

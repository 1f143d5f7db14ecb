/*
 * Fills the bind-card screen's name field with the real name from the user-center response, which
 * the activity parses. The start and failure callbacks do nothing, so a failed request leaves the
 * field as it was.
 */
package com.daltabex.rqt.childactivity;

import com.daltabex.bean.usercentermodel.UserCenter;
import com.umeng.fb.example.proguard.ResponseCallback;

class BindCardUserCallback implements ResponseCallback {
    final BindCardLDActivity activity;

    BindCardUserCallback(BindCardLDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String result) {
        UserCenter userCenter = activity.parseUserCenter(result);
        activity.nameView.setText(userCenter.getResultObject().getRealName());
    }

    @Override
    public void onFailure(Throwable error, String msg) {

    }
}

/*
 * Handles the server reply to an activation request made from ActRewardActivity: a reply whose
 * parsed result is 1 shows the activity's successMessage in a dialog, and any other reply,
 * including one that parses to null, shows a failure dialog.
 */
package com.daltabex.rqt.childactivity;

import android.app.AlertDialog;

import com.umeng.fb.example.proguard.ResponseCallback;

class ActRewardCallback implements ResponseCallback {
    final ActRewardActivity activity;

    ActRewardCallback(ActRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String response) {
        // The response is parsed twice here; a null parse fails the first test and falls to the
        // failure dialog instead of throwing.
        if (activity.parseModelBase(response) != null && activity.parseModelBase(response).getResult() == 1) {
            // The confirm button's listener is given this callback so it can reach the activity.
            new AlertDialog.Builder(activity).setTitle("提示").setMessage(activity.successMessage).
                    setPositiveButton("确定", new DialogFinishClickListener(this)).show();
        }
        else {
            com.yintong.pay.utils.BaseHelper.showDialog(activity, "", "激活失败", 0);
        }
    }

    @Override
    public void onFailure(Throwable error, String response) {
	
    }
}

/*
 * Handles the reply to a password-protected bid from MoreActivity. Result 0 writes a
 * wrong-password message into resultText. Result 1 dismisses the dialog, toasts success and saves
 * the project id for the current user.
 */
package com.daltabex.rqt.childactivity;

import com.daltabex.common.util.PreferenceStore;
import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class MoreBidCallback implements ResponseCallback {
    final MoreActivity activity;

    MoreBidCallback(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String json) {
        JSONTokener tk = new JSONTokener(json);
        try {
            JSONObject jsonObject = (JSONObject) tk.nextValue();
            int bidResult = jsonObject.optInt("result");
            // Other result values, and network failures, leave the dialog and the text unchanged.
            if (bidResult == 0) {
                activity.resultText.setText("投标密码错误！请致电客服找回密码,客服电话:400-000-0000");
            } else if (bidResult == 1) {
                activity.dialog.dismiss();
                activity.showToastLong("约标成功");
                // Requires a logged-in user, because the result of PreferenceStore.getUser() is
                // dereferenced directly.
                PreferenceStore.saveUserProject(PreferenceStore.getUser().getUserId(), activity.project.getProjectID());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {

    }
}

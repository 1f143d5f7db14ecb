/*
 * Stores the "realname" value of a successful JSON response in the account screen's pendingToken.
 * It shows the notice dialog when that value is "1" and the loaded registerStatus reports
 * getLiandongRegister() as "0".
 */
package com.daltabex.activity;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONObject;
import org.json.JSONTokener;

class RealNameCallback implements ResponseCallback{
    final MyAccountActivity activity;

    RealNameCallback(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String t) {
        JSONTokener jsonTokener = new JSONTokener(t);
        try {
            JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
            JSONObject object = jsonObject.optJSONObject("resultObject");
            // Without "resultObject", pendingToken is reset to an empty string, so it is never
            // left null after a parsed response.
            if (object == null) {
                activity.pendingToken = "";
            } else {
                activity.pendingToken = object.optString("realname", "");
                // If registerStatus or its result object has not loaded, the dialog is skipped.
                // Example: realname "1" with LiandongRegister "0" shows it, while "1" with "1"
                // does not.
                if (activity.registerStatus != null && activity.registerStatus.getResultObject() != null && activity.pendingToken.equals("1") && activity.registerStatus.getResultObject().getLiandongRegister().equals("0")) {
                    activity.showNoticeDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onFailure(Throwable t, String errorMsg) {

    }
}

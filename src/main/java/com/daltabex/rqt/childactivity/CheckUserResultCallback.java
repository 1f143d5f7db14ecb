/*
 * Handles the user check response. Result 1 opens the bind-card screen with from set to
 * changeBindCard, and any other result shows the server's errInfo as a long toast.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class CheckUserResultCallback implements ResponseCallback {
    final CheckUserActivity activity;

    CheckUserResultCallback(CheckUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String result) {
        JSONTokener jsonTokener = new JSONTokener(result);
        try {
            JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
            String errInfo = jsonObject.optString("errInfo", "");

            // A missing result defaults to 0, so absent or unknown codes fall to the toast branch.
            int code = jsonObject.optInt("result", 0);

            if (code == 1) {
                Intent intent = new Intent(activity, BindCardLDActivity.class);
                intent.putExtra("from", "changeBindCard");
                activity.startActivity(intent);
            } else {
                activity.showToastLong(errInfo);
            }
        } catch (JSONException e) {

            // A malformed body is logged, and its parser message is shown to the user in place of
            // errInfo.
            e.printStackTrace();
            activity.showToastLong(e.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String msg) {

    }
}

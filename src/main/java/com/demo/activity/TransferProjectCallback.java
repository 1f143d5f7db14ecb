/*
 * Handles the JSON response to a transfer request for MyInvestDescActivity. A result of 1 shows a
 * confirmation dialog whose button leads on to MainActivity through VerifiedDialogClickListener,
 * and any other result shows the server's errInfo in an error dialog.
 */
package com.demo.activity;

import android.app.AlertDialog;
import android.util.Log;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class TransferProjectCallback implements ResponseCallback {

    final MyInvestDescActivity activity;

    TransferProjectCallback(MyInvestDescActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        Log.e("transferProject", result);
        JSONTokener jsonParser = new JSONTokener(result);
        try {
            // The body must have a JSON object at its top level for this cast to succeed.
            JSONObject personJson = (JSONObject) jsonParser.nextValue();
            JSONObject product = personJson.optJSONObject("resultObject");
            String errInfo = personJson.optString("errInfo");
            int re = personJson.optInt("result");
            // optInt returns 0 when result is missing or not numeric, so such a response takes the
            // error branch.
            if (re == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage("").setPositiveButton("", new VerifiedDialogClickListener(this));
                builder.show();
            } else
                com.yintong.pay.utils.BaseHelper.showDialog(activity, "", errInfo, 0);
        } catch (JSONException e) {
            // A body that cannot be parsed only prints the stack trace, and no dialog appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        Log.e("transferProject", strMsg);
    }
}

/*
 * Handles the real-name verification response; the progress dialog is dismissed on both success
 * and failure. A nonzero result shows a non-cancelable dialog whose buttons lead on to card
 * binding or back to the main screen. A zero or unreadable result shows an error dialog, and the
 * real name given at construction is kept for the next-step listener.
 */
package com.daltabex.rqt.childactivity;

import android.app.AlertDialog;

import com.umeng.fb.example.proguard.ResponseCallback;
import com.yintong.pay.utils.BaseHelper;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class VerifiedCallback implements ResponseCallback {
    final VerifiedActivity activity;
    final String realName;

    VerifiedCallback(VerifiedActivity activity, String realName) {
        this.activity = activity;
        this.realName = realName;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String result) {
        activity.progressDialog.dismiss();
        JSONTokener jsonTokener = new JSONTokener(result);
        JSONObject response;
        try {
            response = (JSONObject) jsonTokener.nextValue();
            String errInfo = response.optString("errInfo", "");
            int resultAuthe = response.optInt("result", 0);
            // Any nonzero result counts as success here, where other callbacks test for exactly 1.
            if (resultAuthe != 0) {

                new AlertDialog.Builder(activity).setTitle("认证成功！")
                        .setMessage("支付密码将会以短信的形式发送到您的手机上，请及时修改密码并妥善保存")
                        .setPositiveButton("下一步", new VerifiedNextListener(this)
                        ).setNegativeButton("取消", new VerifiedCancelListener(this)).show().setCancelable(false);

            } else {
                BaseHelper.showDialog(activity, "", "" + errInfo, 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            BaseHelper.showDialog(activity, "", "认证失败，请稍后重试", 0);
        }
    }

    @Override
    public void onFailure(Throwable error, String msg) {
        activity.progressDialog.dismiss();
    }
}

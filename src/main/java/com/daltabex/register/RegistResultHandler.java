/*
 * Handles the server reply to a registration request. onSuccess parses the body as a JSON object
 * and branches on its result field. A result of 0 shows errInfo as a toast. A result of 1 stores
 * the phone, password and userId, logs the success to two trackers, and opens a dialog that leads
 * to gesture-password setup or the main screen. Other result values and bodies that are not
 * objects do nothing, and onStart and onFailure are empty.
 */
package com.daltabex.register;

import android.app.AlertDialog;
import android.widget.Toast;

import com.daltabex.common.util.PreferenceStore;
import com.umeng.fb.example.proguard.ResponseCallback;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class RegistResultHandler implements ResponseCallback
{
    final RegistActivity activity;
    final String phone;
    final String password;

    RegistResultHandler(RegistActivity activity, final String phone, final String password){
        this.activity=activity;
        this.phone=phone;
        this.password=password;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String t) {
        JSONObject object=null;
        JSONTokener jsonTokener = new JSONTokener(t);
        try {
            // nextValue can also yield an array or a primitive; only a JSONObject is kept, so any
            // other body leaves object null and the method returns.
            Object value = jsonTokener.nextValue();
            if (value instanceof JSONObject) {
                object = (JSONObject) value;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (object == null) {
            return;
        }
        JSONObject resultObject = object.optJSONObject("resultObject");
        String messageString = object.optString("errInfo");
        // optInt gives 0 when the key is missing or not numeric, so such replies take the failure
        // branch.
        int success = object.optInt("result"); // 0是失败，1是成功

        if (success == 0) {
            Toast.makeText(activity.getApplicationContext(),messageString, Toast.LENGTH_SHORT).show();
        }
        else if (success == 1)
        {
            // A result of 1 needs a resultObject, because optJSONObject returns null when it is
            // absent. A missing userId becomes an empty string.
            String userId = resultObject.optString("userId","");
            PreferenceStore.saveUser(phone, password, activity.phoneNumber, userId);
            ZhugeSDK.a().b(activity,"register_success");
            com.renrovel.apptrack.AppTracker.countView("RegistActivity","regist_success","&userId="+userId);
            new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage("注册成功，是否设置手势密码")
                    .setPositiveButton("确定", new GoToSetPasswordListener(this))
                    .setNegativeButton("取消", new GoToMainListener(this)).show();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {

    }
}

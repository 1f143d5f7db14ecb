/*
 * Confirms a voice verification-code request on the user check screen. Success shows a short toast
 * that the code is being sent, while failure is silent, so the user gets no notice of an error.
 */
package com.daltabex.rqt.childactivity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class VoiceCodeCallback extends RequestCallBack<String> {
    final CheckUserActivity activity;

    VoiceCodeCallback(CheckUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        Toast.makeText(activity.getApplicationContext(), "正在发送语音验证码", Toast.LENGTH_SHORT).show();
    }
}

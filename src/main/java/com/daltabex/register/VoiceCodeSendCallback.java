/*
 * Response callback for the voice-code request. Any successful reply, whatever its body, shows a
 * toast saying the voice code is being sent; start and failure are ignored.
 */
package com.daltabex.register;

import android.widget.Toast;

import com.umeng.fb.example.proguard.ResponseCallback;

class VoiceCodeSendCallback implements ResponseCallback
{
    final RegistActivity activity;

    VoiceCodeSendCallback(RegistActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String t) {
        Toast.makeText(activity.getApplicationContext(), "正在发送语音验证码", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {

    }
}

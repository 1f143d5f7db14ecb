/*
 * Handles the login response. Result 0 shows the server's errInfo in a dialog, and result 1 stores
 * the account, builds the user JSON, sets the push alias and leaves the login screen. Other result
 * values do nothing.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.daltabex.bean.memodle.Login;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.MainActivity;
import com.umeng.fb.example.proguard.ResponseCallback;
import com.yintong.pay.utils.BaseHelper;

class UserLoginCallback implements ResponseCallback {
   final  UserLoginActivity loginActivity;
   UserLoginCallback(UserLoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String result) {
        Login mLogin = loginActivity.parseLogin(result);
        if (mLogin.getResult() == 0) {
            BaseHelper.showDialog(loginActivity, "", mLogin.getErrInfo(), 0);
        } else if (mLogin.getResult() == 1) {
            final String name = mLogin.getResultObject().getU();
            // The stored password is the trimmed text from the input field, not a value from the
            // response.
            final String pwd = "" + loginActivity.passwordInput.getText().toString().trim();
            final String user = mLogin.getResultObject().getM();
            final String userId = mLogin.getResultObject().getUserId();
            PreferenceStore.saveUser(name, pwd, user, userId);
            loginActivity.buildUserJson(name, user);
            JPushInterface.setAlias(loginActivity, user, null);
            // When fromInvest equals from_invest, the screen only finishes, returning to the
            // screen below it; otherwise the main screen is opened first.
            if (loginActivity.fromInvest.equals("from_invest")) {
                loginActivity.finish();
            } else {
                Intent i = new Intent(loginActivity, MainActivity.class);
                loginActivity.startActivity(i);
                loginActivity.finish();
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String msg) {

    }
}

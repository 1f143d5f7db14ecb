/*
 * Checks each completed gesture on the login screen against the stored one through the view's
 * verifyPassword. A match hands control to routeAfterLogin. A miss increases the activity's
 * pendingState counter, shows an error toast and marks the drawn pattern as wrong.
 */
package com.daltabex.register;

import android.content.Intent;

import com.daltabex.common.util.PreferenceStore;
import com.daltabex.rqt.childactivity.UserLoginActivity;

class LoginPasswordListener implements LocusPassWordView.OnCompleteListener {
  final LoginActivity activity;

  LoginPasswordListener(LoginActivity activity){
    this.activity=activity;
  }

  /**
   * 手势密码输入完成回调
   */
  @Override
  public void onComplete(String outerPassword) {
    if (activity.passwordView.verifyPassword(outerPassword)) {
      activity.routeAfterLogin();
    } else {
      activity.pendingState++;
      activity.showToast("密码输入错误");
      activity.passwordView.markError();
      // 密码输入错误5次
      if (activity.pendingState == 5) {
        PreferenceStore.clearUser();
        Intent intent = new Intent(activity, UserLoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
      }
    }
  }
}

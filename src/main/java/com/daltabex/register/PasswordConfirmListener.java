/*
 * Positive-button handler for a dialog that asks for a text password. It compares the text typed
 * into the activity's dialogPasswordInput with the password given at construction. A match opens
 * LoadingActivity and closes the login screen; a mismatch shows a prompt dialog.
 */
package com.daltabex.register;

import android.content.DialogInterface;
import android.content.Intent;

class PasswordConfirmListener implements DialogInterface.OnClickListener {
  final LoginActivity activity;
  final String password;
  
  PasswordConfirmListener(LoginActivity activity, String password) {
    this.activity = activity;
    this.password = password;
  }
  
  public void onClick(DialogInterface arg0, int arg1) {
    String pwd = activity.dialogPasswordInput.getText().toString();
    // When the expected password is null, the click does nothing.
    if (password != null) {
      if (password.equals(pwd)) {
        Intent intent = new Intent(activity, LoadingActivity.class);
        activity.startActivity(intent);
        activity.finish();
      } else {
        com.yintong.pay.utils.BaseHelper
            .showDialog(activity, "提示", "请输入正确密码", 0);
      }
    }
  }
}

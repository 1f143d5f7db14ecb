/*
 * Completes gesture setup. The drawn pattern is saved through the view and a toast confirms it.
 * LoginActivity is then started with the extra "i" set to 1 and "from" copied from the setup
 * screen, and the setup screen finishes.
 */
package com.daltabex.register;

import android.content.Intent;
import android.os.Bundle;

class SetPasswordListener implements LocusPassWordView.OnCompleteListener {
  final SetPasswordActivity activity;
  
  SetPasswordListener(SetPasswordActivity activity) {
    this.activity = activity;
  }

  /**
   * 手势输入完成，保存密码
   */
  @Override
  public void onComplete(String outerPassword) {
    activity.passwordView.savePassword(outerPassword);
    activity.showToast("密码设置成功,请记住密码.");
    Intent intent = new Intent(activity, LoginActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("i", 1);
    bundle.putCharSequence("from", activity.fromPage);
    intent.putExtras(bundle);
    activity.startActivity(intent);
    activity.finish();
  }
}

/*
 * Dialog button handler that checks the text in gestureInput against accountPassword. On a match
 * it opens SetPasswordActivity and finishes TouxiangActivity; otherwise it shows a prompt and
 * stays. Unlike the enable and disable listeners, it changes no stored flag or icon.
 */
package com.daltabex.rqt.childactivity;

import android.content.DialogInterface;
import android.content.Intent;

import com.daltabex.register.SetPasswordActivity;

//密码校验
class PasswordVerifyRedirectListener implements DialogInterface.OnClickListener {
	final TouxiangActivity dialogOwner;

	PasswordVerifyRedirectListener(TouxiangActivity owner) {
		this.dialogOwner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String s = dialogOwner.gestureInput.getText().toString();
		if (dialogOwner.accountPassword.equals(s)) {
			Intent intent1 = new Intent(dialogOwner, SetPasswordActivity.class);
			dialogOwner.startActivity(intent1);
			dialogOwner.finish();
		}else {
			com.yintong.pay.utils.BaseHelper.showDialog(dialogOwner,
					"提示", "请输入正确密码", 0);
		}
	}
}

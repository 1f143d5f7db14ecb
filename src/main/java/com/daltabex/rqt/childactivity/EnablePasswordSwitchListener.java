/*
 * Dialog button handler that turns the gesture password on only after the typed text equals
 * accountPassword. On a match it sets the on icon, stores the on flag in PreferenceStore, shows
 * gestureLayout and moves on to SetPasswordActivity; a mismatch shows a prompt.
 */
package com.daltabex.rqt.childactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.daltabex.register.SetPasswordActivity;

//开启手势密码开关
class EnablePasswordSwitchListener implements
		DialogInterface.OnClickListener {

	final TouxiangActivity dialogOwner;
	
	EnablePasswordSwitchListener(TouxiangActivity outerInstance) {
		this.dialogOwner = outerInstance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String s=dialogOwner.gestureInput.getText().toString();
		if (dialogOwner.accountPassword.equals(s)) {
			dialogOwner.gestureSwitch
			.setImageResource(R.drawable.on);
			PreferenceStore
			.setSign(true);
			dialogOwner.gestureLayout.setVisibility(View.VISIBLE);
			// The flag is saved before leaving. finish() then removes TouxiangActivity from the
			// back stack, so going back from SetPasswordActivity does not land on this screen.
			Intent i = new Intent(
					dialogOwner,
					SetPasswordActivity.class);
			dialogOwner.startActivity(i);
			dialogOwner.finish();
		}else {
			com.yintong.pay.utils.BaseHelper.showDialog(dialogOwner,
					"提示", "请输入正确密码", 0);
		}

	}
}

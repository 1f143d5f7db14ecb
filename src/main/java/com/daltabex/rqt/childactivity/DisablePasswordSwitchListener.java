/*
 * Dialog button handler that turns the gesture password off only when the text typed into
 * gestureInput equals accountPassword. On a match it switches the icon to off, stores the off flag
 * in PreferenceStore and hides gestureLayout; a mismatch shows a prompt and changes nothing.
 */
package com.daltabex.rqt.childactivity;

import android.content.DialogInterface;
import android.view.View;

import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;

//手势密码开关
class DisablePasswordSwitchListener implements
		DialogInterface.OnClickListener {

	final TouxiangActivity dialogOwner;
	
	DisablePasswordSwitchListener(TouxiangActivity outerInstance) {
		this.dialogOwner = outerInstance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String s=dialogOwner.gestureInput.getText().toString();
		if (dialogOwner.accountPassword.equals(s)) {
			dialogOwner.gestureSwitch
			.setImageResource(R.drawable.off);
			PreferenceStore
			.setSign(false);
			dialogOwner.gestureLayout.setVisibility(View.GONE);
			
		}else {
			com.yintong.pay.utils.BaseHelper.showDialog(dialogOwner,
					"提示", "请输入正确密码", 0);
		}
		
	}
}

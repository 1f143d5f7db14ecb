/*
 * Shows an untitled dialog with fixed text on changing the payment password by SMS. It reaches the
 * activity through the owning LiandongStatusCallback.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;

//提示
class PayPasswordTipClickListener implements View.OnClickListener {
	final LiandongStatusCallback dialogOwner;

	PayPasswordTipClickListener(LiandongStatusCallback owner) {
		this.dialogOwner = owner;
	}

	@Override
	public void onClick(View v) {
		com.yintong.pay.utils.BaseHelper.showDialog(dialogOwner.activity, "", "您可以编辑短信‘GGMM#原密码#新密码’发送至联动优势10690569687修改您的支付密码，支付密码只能是6位数字.",
				0);
	}
}

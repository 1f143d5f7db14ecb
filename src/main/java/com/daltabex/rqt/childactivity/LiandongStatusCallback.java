/*
 * Reads the account status reply into TouxiangActivity's registerStatus and updates the account
 * rows: hosting label, opened state, bound-card text and signed state. Each flag is compared with
 * "1", and the rows below change only when the Liandong start flag is "1". Any exception,
 * including one from a missing flag, ends in a toast, and whatever was already set stays in place.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;
import android.widget.Toast;

import com.umeng.fb.example.proguard.ResponseCallback;

//联动优势账户状态
class LiandongStatusCallback implements ResponseCallback {
	final TouxiangActivity activity;

	LiandongStatusCallback(TouxiangActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String result) {
		try {
			activity.registerStatus = activity.parseRegisterStatus(result);
			// Both listeners are set before any flag is read, so they stay active even if a later
			// step throws into the catch below.
			activity.verifiedLayout.setOnClickListener(activity);// 未验证
			activity.cardClickLayout.setOnClickListener(activity);// 绑定银行卡

			if (activity.registerStatus.getResultObject().getLiandongStart()
					.equals("1")) {
				activity.verifyText.setText("资金托管账户");

				if (activity.registerStatus.getResultObject()
						.getLiandongRegister().equals("1")) {
					// An opened account takes realName from the launching intent. It also clears
					// the row's click listener and hides its arrow, so the row can no longer be
					// tapped.
					activity.realName = activity.getIntent()
							.getStringExtra("realName");
					activity.verifiedText.setText("已开通");
					activity.verifiedLayout.setOnClickListener(null);
					activity.arrowImage.setVisibility(View.GONE);
				}
				if (activity.registerStatus.getResultObject()
						.getLiandongBankcard().equals("1")) {
					activity.bindCardText.setText("已绑卡");
				}

				// The tip listener is given this callback and reaches the activity through its
				// activity field.
				activity.changeAvatarLayout
						.setOnClickListener(new PayPasswordTipClickListener(this));
				if (activity.registerStatus.getResultObject()
						.getNoPassWordInvest().equals("1")) {
					activity.secretText.setText("已签约");
				} else {
					activity.secretText.setText("未签约");
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, "账户状态获取失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(Throwable cause, String content) {

	}
}

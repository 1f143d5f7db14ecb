/*
 * Shows the errInfo field of a JSON reply in an untitled dialog on TouxiangActivity; request start
 * and failure do nothing.
 */
package com.daltabex.rqt.childactivity;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONObject;
import org.json.JSONTokener;

//错误信息
class ErrorInfoCallback  implements ResponseCallback{
	final TouxiangActivity activity;

	ErrorInfoCallback(TouxiangActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String result) {
		JSONTokener jsonParser = new JSONTokener(result);
		JSONObject object;
		try {
			// A reply that is not a JSON object throws here, and the exception is swallowed, so no
			// dialog appears. When errInfo is absent, optString yields "", and the dialog is shown
			// with that empty message.
			object = (JSONObject) jsonParser.nextValue();
			String msg = object.optString("errInfo");
			com.yintong.pay.utils.BaseHelper.showDialog(activity, "", msg, 0);
		} catch (Exception e) {
		}
	}

	@Override
	public void onFailure(Throwable cause, String content) {

	}
}

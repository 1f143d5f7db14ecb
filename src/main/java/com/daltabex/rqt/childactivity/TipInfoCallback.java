/*
 * Shows a reply's errInfo in a dialog titled with the prompt text on TouxiangActivity; request
 * start and failure do nothing.
 */
package com.daltabex.rqt.childactivity;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

//提示信息
class TipInfoCallback implements ResponseCallback {
	final TouxiangActivity activity;

	TipInfoCallback(TouxiangActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String result) {
		JSONTokener jsonParser = new JSONTokener(result);
		JSONObject obj;
		try {
			obj = (JSONObject) jsonParser.nextValue();
			// getString throws when errInfo is absent, so no dialog appears. ErrorInfoCallback, by
			// contrast, shows an empty message in that case.
			String msg = obj.getString("errInfo");
			com.yintong.pay.utils.BaseHelper.showDialog(activity, "提示",
					msg, 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onFailure(Throwable cause, String content) {

	}
}

/*
 * Handles the reply to a transfer request from TransferActivity. A result of 1 shows a success
 * dialog whose button leads to MainActivity, and any other result shows the server's errInfo. A
 * reply that does not parse shows a generic failure dialog, and a network failure is only logged.
 */
package com.daltabex.rqt.childactivity;

import android.app.AlertDialog;
import android.util.Log;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

//转让项目
class TransferProjectCallback implements ResponseCallback{		
	final TransferActivity activity;

	TransferProjectCallback(TransferActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String result) {
		Log.e("transferProject", result);
		JSONTokener jsonParser = new JSONTokener(result);
		JSONObject obj;
		try{
			obj = (JSONObject) jsonParser.nextValue();
			JSONObject stateObject = obj.optJSONObject("resultObject");
			String s = obj.optString("errInfo");
			// optInt returns 0 when result is missing, so such a reply takes the error branch with
			// errInfo as the message.
			int re = obj.optInt("result");
			if (re == 1) {
				new AlertDialog.Builder(activity)
						.setMessage("转让成功")
						.setPositiveButton("确定",
								new TransferSuccessRedirectListener(TransferProjectCallback.this))
								.show();
			}else {
				com.yintong.pay.utils.BaseHelper.showDialog(activity, "", s, 0);
			}
		}catch(JSONException e){
			e.printStackTrace();
			com.yintong.pay.utils.BaseHelper.showDialog(activity, "", "转让失败", 0);
		}
	}

	@Override
	public void onFailure(Throwable cause, String content) {
		Log.e("transferProject", content);
	}
}

/*
 * Reads a URL from a JSON reply and opens OpenFastPaymentActivity for BankCardInfoActivity. The
 * URL is passed in a Bundle under the key "url".
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

//快捷支付
class FastPaymentUrlCallback implements ResponseCallback {
	final BankCardInfoActivity activity;

	FastPaymentUrlCallback(BankCardInfoActivity outerInstance) {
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
			// getJSONObject throws when resultObject is missing, so no screen opens. A
			// resultObject without url still opens the screen, with "" as the url, since optString
			// returns that for absent keys.
			JSONObject objects = obj.getJSONObject("resultObject");
			String url = objects.optString("url");
			Log.e("快捷url", url);
			Intent intent = new Intent(activity,
					OpenFastPaymentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("url", url);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable cause, String content) {

	}
}

/*
 * Handles the HTTP reply to setting a payment password on SetpayActivity. The reply is parsed into
 * a Code: a result of 0 shows the server's errInfo, and any other result confirms success and
 * closes the screen.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.widget.Toast;

import com.daltabex.bean.memodle.Code;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

//设置支付密码回调
class SetPayPasswordCallback extends RequestCallBack<String> {

	final SetpayActivity activity;
	
	SetPayPasswordCallback(SetpayActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Code c = activity.parseCode(responseInfo.result);
		// Only 0 counts as failure; any other value, such as 1, is treated as success.
		if (c.getResult()==0) {
			Toast.makeText(activity.getApplicationContext(), c.getErrInfo(), Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(activity.getApplicationContext(), "设置支付密码成功", Toast.LENGTH_SHORT).show();
			// A non-null mark sends the user on to VerifiedActivity before finishing; without it,
			// the screen just closes.
			if (activity.mark!=null) {
				Intent intent1 = new Intent(activity, VerifiedActivity.class);				
				activity.startActivity(intent1);
				activity.finish();
			}else{
				activity.finish();
			}
			
		}
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		Toast.makeText(activity.getApplicationContext(), "设置失败,请稍后重试", Toast.LENGTH_SHORT).show();
	}
}

/*
 * Handles the HTTP reply to changing the payment password. The reply is parsed into a Code: a
 * result of 0 shows the server's errInfo and keeps the screen open. Any other result confirms the
 * change, opens SetPasswordActivity and finishes UpdatepayActivity, while a network failure shows
 * a fixed toast.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.widget.Toast;

import com.daltabex.bean.memodle.Code;
import com.daltabex.register.SetPasswordActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

//修改密码回调
class UpdatepayResultCallback extends RequestCallBack<String> {

	final UpdatepayActivity activity;
	
	UpdatepayResultCallback(UpdatepayActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Code c = activity.parseCode(responseInfo.result);
		if (c.getResult()==0) {
			Toast.makeText(activity.getApplicationContext(), c.getErrInfo(), Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(activity.getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();		
			// The next screen is started before finish(), so the user moves straight to it rather
			// than back.
			Intent intent = new Intent(activity,SetPasswordActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		Toast.makeText(activity.getApplicationContext(), "修改失败", Toast.LENGTH_SHORT).show();
		
	}
	
}

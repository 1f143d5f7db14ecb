/*
 * Handles the HTTP reply to changing the login password on UpdatepwdActivity. A result of 0 shows
 * the server's errInfo. Any other result clears the stored user, asks for a new login and opens
 * UserLoginActivity in place of this screen.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.widget.Toast;

import com.daltabex.bean.memodle.Code;
import com.daltabex.common.util.PreferenceStore;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

//修改密码回调
class UpdatepwdResultCallback extends RequestCallBack<String> {
	
	final UpdatepwdActivity activity;

	UpdatepwdResultCallback(UpdatepwdActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Code c = activity.parseCode(responseInfo.result);
		if (c.getResult()==0) {
			Toast.makeText(activity.getApplicationContext(), c.getErrInfo(), Toast.LENGTH_SHORT).show();
		}else{
			// The stored user is cleared before the login screen opens, so the old session is gone
			// once the password has changed.
			PreferenceStore.clearUser();
			Toast.makeText(activity.getApplicationContext(), "修改成功,请重新登录", Toast.LENGTH_SHORT).show();		
			Intent intent = new Intent(activity,UserLoginActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		Toast.makeText(activity.getApplicationContext(), "修改失败,请稍后重试", Toast.LENGTH_SHORT).show();
				
	}
	
}

/*
 * Changes the login password on the same updatepwd layout, with its tip and checkbox rows hidden.
 * The submit listener receives this activity. submitPasswordChange strips spaces, checks that all
 * fields are filled and that the new and confirm entries match, then builds a signed body and
 * POSTs it to the login password URL. UpdatepwdResultCallback receives the reply, and parseCode
 * reads a reply into a Code with Gson.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.memodle.Code;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.StringEntity;

public class UpdatepwdActivity extends BaseActivity{
	LinearLayout backLayout; // 返回按钮
	TextView titleView;   // 标题值
	EditText newPwdInput;  // 新密码
	EditText oldPwdInput;  // 老密码
	EditText confirmPwdInput; // 确认密码
	Button submitButton;// 提交按钮
	TextView tipView;
	LinearLayout checkboxLayout;
	String username;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RQTApplication.getInstance().registerActivity(this);
		setContentView(R.layout.updatepwd);
		tipView = (TextView)findViewById(R.id.tishi);
		checkboxLayout = (LinearLayout)findViewById(R.id.ll_checkbox);
		tipView.setVisibility(View.GONE);
		checkboxLayout.setVisibility(View.GONE);
		
		backLayout = (LinearLayout)findViewById(R.id.back);
		newPwdInput = (EditText)findViewById(R.id.edt_new);
		oldPwdInput = (EditText)findViewById(R.id.edt_old);
		confirmPwdInput = (EditText)findViewById(R.id.edt_confirm);
		
		submitButton =(Button)findViewById(R.id.btn_pwd) ;
		titleView = (TextView)findViewById(R.id.txt_pwd);
		titleView.setText("修改密码");

		
		backLayout.setOnClickListener(new UpdatepwdCloseListener(this));
		submitButton.setOnClickListener(new UpdatepwdSubmitListener(this));
	}
	
	/*
	 * 提交修改密码请求
	 */
	public void submitPasswordChange(){
		
		String username = PreferenceStore.getUser().getUsername();
		// Spaces are removed from all three entries, so a value made only of spaces counts as
		// empty.
		String newPwd = ""+newPwdInput.getText().toString().replace(" ", "");
		String oldPwd = ""+oldPwdInput.getText().toString().replace(" ", "");
		String confirm = ""+confirmPwdInput.getText().toString().replace(" ", "");
		
		if(!newPwd.isEmpty() && !oldPwd.isEmpty() && !confirm.isEmpty()){
			if (newPwd.equals(confirm)) {
				HttpUtils http = new HttpUtils();
				RequestParams params = new RequestParams();
				// The map carries the same u, o and p values as the body, plus sign_type. The sign
				// is computed from this map, so a field changed in one place must be changed in
				// the other.
				Map<String, String> paraMap = new HashMap<>();
				paraMap.put("u",username);
				paraMap.put("o",oldPwd);
				paraMap.put("p",newPwd);
				paraMap.put("sign_type", "MD5");
				// strSign is derived from the map by b.a, and md5Sign from strSign and a key
				// string by f.a().a; only md5Sign is sent.
				String strSign = com.yintong.pay.utils.b.a(paraMap);
				String md5Sign = com.yintong.pay.utils.f.a().a(strSign, "YOUR_MD5_SIGN_KEY");
				try {
					// Body keys are unquoted and values are single-quoted. u, o and p pass through
					// SetpayActivity.escapeJson, while sign is inserted as returned.
					StringEntity entity = new StringEntity(
							"{sign:'"+md5Sign+"',sign_type:'MD5',u:'"+SetpayActivity.escapeJson(username)+"',o:'"+SetpayActivity.escapeJson(oldPwd)+"',p:'"+SetpayActivity.escapeJson(newPwd)+"'}", "utf-8");
					params.setBodyEntity(entity);

				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				
				// The reply goes to UpdatepwdResultCallback, which holds this activity.
				http.send(HttpRequest.HttpMethod.POST, AppConfig.changeLoginPwdUrl,
						params, new UpdatepwdResultCallback(this));
			}
			else{
				Toast.makeText(getApplicationContext(), "新密码和确认密码必须一致", Toast.LENGTH_SHORT).show();
			}
		}
		else{
			Toast.makeText(getApplicationContext(), "请填写完整", Toast.LENGTH_SHORT).show();
		}
	}
	
	final Code parseCode(String jsonStr) {
		 return new Gson().fromJson(jsonStr,Code.class);
	}
	
}

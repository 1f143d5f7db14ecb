/*
 * Changes the user's payment password on a screen that reuses the updatepwd layout, relabeling its
 * title and three field labels. The confirm listener is given this activity. submitPasswordChange
 * checks the inputs and POSTs them with xUtils HttpUtils, and UpdatepayResultCallback receives the
 * reply. parseCode turns a JSON reply into a Code with Gson.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import org.apache.http.entity.StringEntity;

public class UpdatepayActivity extends BaseActivity{
	ImageView backImage;  // 返回视图
	TextView titleView;   // 标题值
	TextView loginPwdLabel; // 登录密码标题
	TextView newPwdLabel; // 新交易密码标题
	TextView confirmPwdLabel; // 确认密码标题
	EditText newPwdInput;  // 新密码
	EditText oldPwdInput;  // 老密码
	EditText confirmPwdInput; // 确认密码
	String username;
	Button submitButton;// 提交按钮
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RQTApplication.getInstance().registerActivity(this);
		setContentView(R.layout.updatepwd);
		
		backImage = (ImageView)findViewById(R.id.img_back_pwd);
		newPwdInput = (EditText)findViewById(R.id.edt_new);
		oldPwdInput = (EditText)findViewById(R.id.edt_old);
		confirmPwdInput = (EditText)findViewById(R.id.edt_confirm);
		
		submitButton =(Button)findViewById(R.id.btn_pwd) ;
		titleView = (TextView)findViewById(R.id.txt_pwd);
		loginPwdLabel = (TextView)findViewById(R.id.txt1);
		newPwdLabel = (TextView)findViewById(R.id.txt2);
		confirmPwdLabel = (TextView)findViewById(R.id.txt3);
		titleView.setText("修改支付密码");
		loginPwdLabel.setText("登录密码");
		newPwdLabel.setText("新支付密码");
		confirmPwdLabel.setText("再次确认");

		
		backImage.setOnClickListener(new UpdatepayCloseListener(this));
		submitButton.setOnClickListener(new UpdatepayConfirmListener(this));
	}
	
	/*
	 * 提交修改密码请求
	 */
	public void submitPasswordChange(){
		
		String username = PreferenceStore.getUser().getUsername();
		// Every space is removed, so "ab c" becomes "abc", and an entry made only of spaces
		// becomes empty and fails the next check.
		String newPwd = ""+newPwdInput.getText().toString().replace(" ", "");
		String oldPwd = ""+oldPwdInput.getText().toString().replace(" ", "");
		String confirm = ""+confirmPwdInput.getText().toString().replace(" ", "");
		
		// Blank fields are rejected before the match check, so an empty form shows the fill-in
		// message, not the mismatch one.
		if(!newPwd.isEmpty() && !oldPwd.isEmpty() && !confirm.isEmpty()){
			if (newPwd.equals(confirm)) {
				HttpUtils http = new HttpUtils();
				RequestParams params = new RequestParams();
				
				try {
					// The body is JSON-style text with unquoted keys u, o and p and single-quoted
					// values. Each value is passed through SetpayActivity.escapeJson before being
					// placed inside the quotes, and the text is encoded as UTF-8.
					StringEntity entity = new StringEntity(
							"{u:'"+SetpayActivity.escapeJson(username)+"',o:'"+SetpayActivity.escapeJson(oldPwd)+"',p:'"+SetpayActivity.escapeJson(newPwd)+"'}", "utf-8");
					params.setBodyEntity(entity);

				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				
				// The reply goes to UpdatepayResultCallback, which holds this activity.
				http.send(HttpRequest.HttpMethod.POST, AppConfig.changePayPwdUrl,
						params, new UpdatepayResultCallback(this));
			}
			else{
				Toast.makeText(getApplicationContext(), "两次密码不一致", Toast.LENGTH_SHORT).show();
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

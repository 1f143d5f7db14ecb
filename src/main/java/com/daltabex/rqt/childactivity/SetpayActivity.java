/*
 * Sets the payment password. It relabels the shared password-change layout, and the submit
 * listener calls submitPassword. submitPassword checks the three fields and posts the username,
 * login password and new password as one escaped JSON-like body. SetPayPasswordCallback handles
 * the reply, using parseCode to read it, and mark is kept for the flow after success.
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

/**
 * 设置支付密码, verified by the login password. With the "mark" extra the user goes on to
 * real-name verification afterwards.
 */
public class SetpayActivity extends BaseActivity{
	/**
	 * Null when the extra is absent.
	 */
	String mark;
	EditText loginPwdInput;  // 登录密码
	EditText newPwdInput;  // 支付密码
	EditText confirmPwdInput; // 确认密码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RQTApplication.getInstance().registerActivity(this);
		setContentView(R.layout.updatepwd);
		mark = getIntent().getStringExtra("mark");

		loginPwdInput = (EditText)findViewById(R.id.edt_old);
		newPwdInput = (EditText)findViewById(R.id.edt_new);
		confirmPwdInput = (EditText)findViewById(R.id.edt_confirm);
		((TextView)findViewById(R.id.txt_pwd)).setText("设置支付密码");
		((TextView)findViewById(R.id.txt1)).setText("登录密码");
		((TextView)findViewById(R.id.txt2)).setText("支付密码");
		((TextView)findViewById(R.id.txt3)).setText("再次确认");

		((ImageView)findViewById(R.id.img_back_pwd)).setOnClickListener(new SetpayCloseListener(this));
		findViewById(R.id.back).setOnClickListener(new SetpayDismissListener(this));
		((Button)findViewById(R.id.btn_pwd)).setOnClickListener(new SetpayActionListener(this));
	}

	/*
	 * 提交设置支付密码请求
	 */
	public void submitPassword(){
		String username = PreferenceStore.getUser().getUsername();
		// Every space is removed, so "ab cd" and "abcd" become the same password. The leading ""
		// adds nothing.
		String loginPwd = ""+loginPwdInput.getText().toString().replace(" ", "");
		String newPwd = ""+newPwdInput.getText().toString().replace(" ", "");
		String confirm = ""+confirmPwdInput.getText().toString().replace(" ", "");

		// Fields are checked for blanks before they are compared, so any empty field gives "请填写完整"
		// even if the other two differ.
		if(!loginPwd.isEmpty() && !newPwd.isEmpty() && !confirm.isEmpty()){
			if (newPwd.equals(confirm)) {
				RequestParams params = new RequestParams();
				try {
					// Each value goes through escapeJson, so a quote or backslash stays inside its
					// single-quoted field.
					params.setBodyEntity(new StringEntity(
							"{u:'"+escapeJson(username)+"',o:'"+escapeJson(loginPwd)+"',p:'"+escapeJson(newPwd)+"'}", "utf-8"));
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				new HttpUtils().send(HttpRequest.HttpMethod.POST, AppConfig.changePayPwdUrl,
						params, new SetPayPasswordCallback(this));
			}
			else{
				Toast.makeText(getApplicationContext(), "两次密码不一致", Toast.LENGTH_SHORT).show();
			}
		}
		else{
			Toast.makeText(getApplicationContext(), "请填写完整", Toast.LENGTH_SHORT).show();
		}
	}

	static String escapeJson(String value) {
		String quoted = new Gson().toJson(value);
		return quoted.substring(1, quoted.length() - 1);
	}

	final Code parseCode(String jsonStr) {
		return new Gson().fromJson(jsonStr,Code.class);
	}
}

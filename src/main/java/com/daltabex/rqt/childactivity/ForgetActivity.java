/*
 * Collects a phone number for password recovery, requests a verification code for it, and then
 * passes the number and the typed code to ForgettActivity. One listener routes every tap. The two
 * code controls call requestCode, which checks the length and posts the number to
 * memberRegMobileUrl; the reply goes to ForgetVerifyCallback. sendCode posts to memberGencodeUrl
 * and locks the code controls during a 60-second ForgetCountdownTimer, and resetCodeButton unlocks
 * them again. The `phone` field holds whichever number was read last.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.memodle.Code;
import com.daltabex.common.util.AppConfig;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;
import com.lidroid.xutils.HttpUtils;
import com.umeng.fb.example.proguard.FormPost;

import java.util.HashMap;
import java.util.Map;

public class ForgetActivity extends BaseActivity implements OnClickListener{
	LinearLayout backLayout;
    Button  submitButton;
    EditText phoneInput, codeInput;
	TextView codeButton, reText, readText;
	
	/**
	 * Overwritten by requestCode, sendCode and goNext, each time from the current input with
	 * spaces removed.
	 */
	String phone;
	
	HttpUtils httpUtils = new HttpUtils();

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    RQTApplication.getInstance().registerActivity(this);
	    setContentView(R.layout.forget);
	    initViews();
	}
	
	/**
	 * Must run after setContentView, because findViewById only finds views in the inflated layout.
	 */
	final void initViews() {
		backLayout=(LinearLayout)findViewById(R.id.img_back);
		phoneInput=(EditText)findViewById(R.id.edt_phone_regist);
		codeInput=(EditText)findViewById(R.id.edt_yanzhengma_regist);
		codeButton=(TextView)findViewById(R.id.btn_yanzheng_regist);
		submitButton=(Button)findViewById(R.id.button_regist_regist);
		reText=(TextView)findViewById(R.id.re);
		readText=(TextView)findViewById(R.id.txt_read2_regist);
		
		backLayout.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		reText.setOnClickListener(this);
		readText.setOnClickListener(this);
	}
	
	@Override
	public  void onClick(View v) {
		 // The `re` text and the code button both lead to requestCode, so either one starts a code
		 // request.
		 switch (v.getId()){
		 case R.id.img_back:
		     this.finish();
		     break;
		 
		 case R.id.re:
			 requestCode();
			 break;
		 
		 case R.id.btn_yanzheng_regist:
			 requestCode();
			 break;
		 
		 case R.id.button_regist_regist:
			 goNext();
			 break;
			 
		 case R.id.txt_read2_regist:
			 Intent intent =new Intent(ForgetActivity.this, XieyiActivity.class);
			 startActivity(intent);
			 break;
		 } 
	}
	
	/**
	 * 请求验证码
	 */
	private void requestCode() {
		// All spaces are removed before the length check, so "138 1234 5678" becomes an
		// 11-character string and passes. Only the length is tested, not whether the characters
		// are digits.
		phone=phoneInput.getText().toString().replace(" ", "");
		if (phone.length()==11){
			Map<String, String> map = new HashMap<String, String>();
			map.put("m", phone);
			// The request carries only the number under key "m". ForgetVerifyCallback receives
			// this activity so it can act on it when the reply arrives.
			FormPost.post(AppConfig.memberRegMobileUrl, map, new ForgetVerifyCallback(this));

		}else{
			com.yintong.pay.utils.BaseHelper.showDialog(ForgetActivity.this, "提示", "请输入正确的手机号", 0);
		}
	}
	
	
	/**
	 * 获取验证码
	 */
	final void sendCode() {
		phone= "" + phoneInput.getText().toString().replace(" ", "");
		// An empty number and a wrong length get different toasts, and neither sends a request.
		if (phone.isEmpty()) {
			Toast.makeText(getApplicationContext(), "请填写手机号码！", Toast.LENGTH_SHORT).show();				
		} else if (phone.length() != 11) {
			Toast.makeText(getApplicationContext(), "您填写的手机号有误，请核对！", Toast.LENGTH_SHORT).show();				
		} else {
			codeButton.setTextColor(getResources().getColor(
					R.color.font_black));
			// Detaching both listeners blocks repeat code requests until resetCodeButton attaches
			// them again.
			codeButton.setOnClickListener(null);
			reText.setOnClickListener(null);

			// A 60000 ms total with a 1000 ms interval gives about 60 one-second ticks.
			new ForgetCountdownTimer(ForgetActivity.this, 60000, 1000).start();
			
			Map<String, String> param1=new HashMap<String, String>();
			param1.put("m", phone);
			
			FormPost.post(AppConfig.memberGencodeUrl, param1, new ForgetCodeCallback(this));
		}
	}

	/**
	 * 倒计时结束，恢复获取验证码按钮
	 */
	final void resetCodeButton() {
		// Reverses what sendCode did: the red colour comes back and both code controls get their
		// listeners again.
		codeButton.setTextColor(getResources().getColor(R.color.red));
		codeButton.setOnClickListener(this);
		reText.setOnClickListener(this);
	}

	/**
	 * 跳转
	 */
	private void goNext() {
		phone=""+phoneInput.getText().toString().replace(" ", "");
		String code =""+codeInput.getText().toString().replace(" ", "");
		// Both fields are only checked for being non-empty here. The code is not checked on this
		// screen; ForgettActivity sends it along with the new password.
		if(!phone.isEmpty() && !code.isEmpty()){
			Intent i = new Intent(this, ForgettActivity.class);
			Bundle b1 = new Bundle();
			// These keys must match the names ForgettActivity reads with getStringExtra, or it
			// gets null.
			b1.putCharSequence("phone", phone);
			b1.putCharSequence("code", code);
			i.putExtras(b1);
			this.startActivity(i);
		}else{
			Toast.makeText(getApplicationContext(), "请输入完整", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Gson fills Code by matching JSON field names. Malformed JSON makes fromJson throw a
	 * JsonSyntaxException.
	 */
	final Code parseCode( String json){
		  com.google.gson.Gson g = new com.google.gson.Gson(); 
		  Code code = g.fromJson(json,Code.class);
		return code;
	  }
}

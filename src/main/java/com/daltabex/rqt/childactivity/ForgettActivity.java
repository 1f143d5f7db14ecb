/*
 * Second step of password recovery: takes the phone and code from the launching intent, asks for
 * the new password twice and posts it to findPwUrl. submit checks that both entries are non-empty
 * and equal after spaces are removed, then sends the phone, code and both passwords;
 * ForgettVerifyCallback handles the reply. Each field has a clear layout and a clear button,
 * linked through ClearButtonWatcher and handled in onClick.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.memodle.Code;
import com.daltabex.common.util.AppConfig;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;
import com.daltabex.widget.ClearButtonWatcher;
import com.umeng.fb.example.proguard.FormPost;

import java.util.HashMap;
import java.util.Map;

public class ForgettActivity extends BaseActivity implements OnClickListener {
	EditText newPwdInput,confirmInput;
	Button submitButton;
	LinearLayout backLayout;
   
	/**
	 * Filled from the intent extras "phone" and "code". They are null if the activity starts
	 * without those extras.
	 */
	String phone, code;
	
	//清除输入按钮
	LinearLayout clear1Layout,clear2Layout;
	Button clear1Button,clear2Button;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RQTApplication.getInstance().registerActivity(this);
		setContentView(R.layout.forgett);
	
		initViews();
		phone=getIntent().getStringExtra("phone");
		code=getIntent().getStringExtra("code");
		// The submit button gets its own listener class instead of this activity's onClick, which
		// only handles the clear controls.
		submitButton.setOnClickListener(new ForgettSubmitClickListener(this));
	}
	
	
	public void initViews(){
		newPwdInput = (EditText) findViewById(R.id.edt_new);
		confirmInput = (EditText) findViewById(R.id.edt_confirm);		
		submitButton = (Button) findViewById(R.id.btn_pwd);
	    backLayout = (LinearLayout) findViewById(R.id.img_back_pwd);
		backLayout.setOnClickListener(new ForgettCloseClickListener(this));
		
		//清除输入按钮
		clear1Layout = (LinearLayout)findViewById(R.id.ll_clear1btn);
		clear2Layout = (LinearLayout)findViewById(R.id.ll_clear2btn);
		clear1Layout.setOnClickListener(this);
		clear2Layout.setOnClickListener(this);
		clear1Button = (Button)findViewById(R.id.btn_1);
		clear2Button = (Button)findViewById(R.id.btn_2);
		clear1Button.setOnClickListener(this);
		clear2Button.setOnClickListener(this);
		// Each watcher is given the clear layout and clear button that belong to its own field.
		newPwdInput.addTextChangedListener(new ClearButtonWatcher(clear1Layout, clear1Button));
		confirmInput.addTextChangedListener(new ClearButtonWatcher(clear2Layout, clear2Button));
		
	}

	/**
	 * 找回密码
	 */
	public void submit() {

		// Spaces are removed before comparing, so "ab c" and "abc" count as equal, and a password
		// made only of spaces counts as empty.
		final String pwd=""+newPwdInput.getText().toString().replace(" ", "");
		final String chongfuPwd=""+confirmInput.getText().toString().replace(" ", "");
		
		if(pwd.isEmpty()||chongfuPwd.isEmpty()){
			Toast.makeText(getApplicationContext(), "请填写完整", Toast.LENGTH_SHORT).show();
		}else{
			if(!pwd.equals(chongfuPwd)){
				Toast.makeText(getApplicationContext(), "两次密码不一致", Toast.LENGTH_SHORT).show();
			}else{
				Map<String,String> param = new HashMap<String,String>();
				param.put("m", this.phone);
				// Both password copies are sent, under "p" and "r", along with the phone ("m") and
				// code ("c").
				param.put("c", code);
				param.put("p", pwd);
				param.put("r", chongfuPwd);
				FormPost.post(AppConfig.findPwUrl, param, new ForgettVerifyCallback(this));
	
			}
		}	
	}
	
	final Code parseCode( String json){
		  com.google.gson.Gson g = new com.google.gson.Gson(); 
		  Code code = g.fromJson(json,Code.class);
		return code;
	  }
	
	@Override
	public void onClick(View v) {
		// The layout and the button inside it clear the same field, so a tap on either one works.
		switch (v.getId()) {
		case R.id.ll_clear1btn:
		case R.id.btn_1:
			newPwdInput.setText("");
			break;
			
		case R.id.ll_clear2btn:
		case R.id.btn_2:
			confirmInput.setText("");
			break;
		}
	}

}

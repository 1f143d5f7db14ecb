/*
 * Runs the sign-up screen. It binds the phone, password, verification-code and referrer fields and
 * their clear controls, checks each field as it loses focus, and sends form requests through
 * FormPost with one callback per request. Leaving the phone field with 11 characters posts the
 * number to memberRegMobileUrl, and SendCodeCallback marks the field. Tapping the code text starts
 * a 60-second countdown and requests a text code, while the audio text requests a voice code after
 * a confirm dialog. The register button posts all fields and hands the phone and password to
 * RegistResultHandler as well.
 */
package com.daltabex.register;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.daltabex.rqt.application.RQTApplication;
import com.daltabex.rqt.childactivity.XieyiActivity;
import com.daltabex.widget.ClearButtonWatcher;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.umeng.fb.example.proguard.FormPost;
import com.way.util.AppUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 注册Activity
 *
 */
public class RegistActivity extends BaseActivity implements View.OnClickListener,View.OnFocusChangeListener{
	/**
	 * Spaces are stripped from these inputs wherever they are read, so "138 0000 0000" counts as
	 * 11 characters.
	 */
	EditText phoneEdit;
	EditText passwordEdit;
	EditText verifyCodeEdit;
	EditText referrerEdit;
	LinearLayout backLayout;
	Button registerButton;
	Button clearPhoneButton;
	Button clearPasswordButton;
	Button clearReferrerButton;
	LinearLayout clearPhoneLayout,clearPasswordLayout,clearReferrerLayout;
	TextView verifyCodeText;
	TextView agreementText;
	TextView audioText;
	
	HttpUtils httpUtils =new HttpUtils();

	/**
	 * Written by the phone field's focus-loss check and by the code-text click; startCountdown
	 * posts whatever value it last holds.
	 */
	String phoneNumber;
	/**
	 * Check-mark drawable shown at the right end of a field once its value passes the local or
	 * server check.
	 */
	Drawable sureDrawable;
	
	/**
	 * Value of the "key" intent extra. When it is present, the back control opens MainActivity
	 * before finishing instead of only finishing.
	 */
	String extraKey;

	@Override
	public void onCreate(Bundle savedInstanceState) {
			RQTApplication.getInstance().registerActivity(this);
			super.onCreate(savedInstanceState);
			setContentView(R.layout.regist);
			
			initViews();
			
		}
	
	/**
	 * 初始化UI，以及绑定监听器
	 */
	public void initViews() {
		extraKey=getIntent().getStringExtra("key");
		sureDrawable=this.getResources().getDrawable(R.drawable.sure);
		backLayout = (LinearLayout) findViewById(R.id.back_regist);
		registerButton = (Button) findViewById(R.id.button_regist_regist);
		verifyCodeText = (TextView) findViewById(R.id.txt_yanzhengma_regist);
		verifyCodeEdit = (EditText) findViewById(R.id.edt_yanzhengma_regist);
		phoneEdit = (EditText) findViewById(R.id.edt_phone_regist);
		passwordEdit = (EditText) findViewById(R.id.edt_password_regist);
		referrerEdit = (EditText) findViewById(R.id.edt_people_regist);
		agreementText = (TextView) findViewById(R.id.txt_read2_regist);
		audioText = (TextView) findViewById(R.id.txt_audio);
		audioText.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		verifyCodeText.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		agreementText.setOnClickListener(this);
		phoneEdit.setOnFocusChangeListener(this);
		passwordEdit.setOnFocusChangeListener(this);
		referrerEdit.setOnFocusChangeListener(this);
		clearPhoneLayout = (LinearLayout) findViewById(R.id.ll_clear1btn);
		clearPhoneLayout.setOnClickListener(this);
		clearPasswordLayout = (LinearLayout) findViewById(R.id.ll_clear2btn);
		clearPasswordLayout.setOnClickListener(this);
		clearReferrerLayout = (LinearLayout) findViewById(R.id.ll_clear3btn);
		clearReferrerLayout.setOnClickListener(this);
		clearPhoneButton = (Button) findViewById(R.id.btn_1);
		clearPhoneButton.setOnClickListener(this);
		clearPasswordButton = (Button) findViewById(R.id.btn_2);
		clearPasswordButton.setOnClickListener(this);
		clearReferrerButton = (Button) findViewById(R.id.btn_3);
		clearReferrerButton.setOnClickListener(this);
		phoneEdit.addTextChangedListener(new ClearButtonWatcher(clearPhoneLayout, clearPhoneButton));
		passwordEdit.addTextChangedListener(new ClearButtonWatcher(clearPasswordLayout, clearPasswordButton));
		referrerEdit.addTextChangedListener(new ClearButtonWatcher(clearReferrerLayout, clearReferrerButton));
	}

	/**
	 * Validates a field when it loses focus. For the phone and password fields, gaining focus does
	 * nothing.
	 */
	public void onFocusChange(View v, boolean hasFocus) {
		switch(v.getId())
		{
		case R.id.edt_phone_regist:
			if(!hasFocus)
			{
				phoneNumber=phoneEdit.getText().toString().replace(" ", "");
				// Only a value of exactly 11 characters after space removal is sent. Anything
				// else, including an empty field, brings up the prompt dialog.
				if(phoneNumber.length()==11)
				{
					Map<String,String> params=new HashMap<String, String>();
					params.put("m",phoneNumber);
					params.put("sign_type", "MD5");
					// The check mark is set later by SendCodeCallback, and only when the server
					// answers with result 1.
					FormPost.post(AppConfig.memberRegMobileUrl,params,new SendCodeCallback(this));
				}else
				{
					com.yintong.pay.utils.BaseHelper.showDialog(this,"提示","请输入正确的手机号",0);
					return;
				}
			}
			break;
		case R.id.edt_password_regist:
			if(!hasFocus)
			{
				String password=passwordEdit.getText().toString().replace(" ","");
				// Only the length is checked, not the content. A 5- or 17-character value brings
				// up the dialog, while an 8-character value gets the check mark.
				if(password.length()<6||password.length()>16)
				{
					com.yintong.pay.utils.BaseHelper.showDialog(this, "提示", "抱歉，请输入6—16位数组、字母、符号组合", 0);
					return;
				}else
				{
					passwordEdit.setCompoundDrawablesWithIntrinsicBounds(null,null,sureDrawable,null);
				}
			}
			break;
		case R.id.edt_people_regist:
			// The referrer is optional: an empty value gets neither a mark nor a dialog. The text
			// is read even when focus is gained.
			String referrer=referrerEdit.getText().toString().replace(" ", "");
			if(!hasFocus&&referrer.length()>0)
			{
				referrerEdit.setCompoundDrawablesWithIntrinsicBounds(null,null,sureDrawable,null);
			}
			break;
		}
	}

	/**
	 * One handler serves every clickable view bound in initViews and picks the action by view id.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_regist_regist:
			String passWord = passwordEdit.getText().toString().replace(" ", "");
			String yanzhengma = verifyCodeEdit.getText().toString().replace(" ","");
			String phone = phoneEdit.getText().toString().replace(" ", "");
			String recommendThePeople = referrerEdit.getText().toString().replace(" ","");
			passWord += "";
			yanzhengma += "";
			phone += "";
			recommendThePeople += "";			
			// Password, code and phone must be non-empty; the referrer may be empty and is still
			// sent.
			if (!"".equals(passWord) && !"".equals(yanzhengma) && !"".equals(phone)){
				ZhugeSDK.a().b(this,"register_click");
				Map<String,String> params=new HashMap<String,String>();
				// The phone goes in as both u and m, and f carries the channel from
				// AppUtils.getChannel.
				params.put("u",phone);
				params.put("c",yanzhengma);
				params.put("m",phone);
				params.put("p",passWord);
				params.put("referrer",recommendThePeople);
				params.put("f", AppUtils.getChannel(this));
				FormPost.post(AppConfig.memberRegUrl,params,new RegistResultHandler(this,phone,passWord));
			} else {
				Toast.makeText(this.getApplicationContext(), 
						"注册信息必须填完整!", Toast.LENGTH_SHORT).show();
				}
			break;
		case R.id.txt_read2_regist:
			Intent xieyi =new Intent(this,XieyiActivity.class);
			startActivity(xieyi);
			break;
		// Each clear control has a layout and a button that share one case, so tapping either one
		// empties the same field.
		case R.id.ll_clear1btn:
		case R.id.btn_1:
			phoneEdit.setText("");			
			break;
		case R.id.ll_clear2btn:
		case R.id.btn_2:
			passwordEdit.setText("");
			break;
		case R.id.back_regist:
			if(extraKey==null){
				finish();
			}else{
			startActivity(new Intent(this,MainActivity.class));
			finish();
			}
			break;
		case R.id.ll_clear3btn:
		case R.id.btn_3:
			referrerEdit.setText("");
			break;
		case R.id.txt_yanzhengma_regist:
			// The phone is checked in two steps, first for emptiness and then for length, each
			// with its own toast, before any request is made.
			phoneNumber=phoneEdit.getText().toString().replace(" ","");
			if(phoneNumber.equals(""))
			{
				Toast.makeText(getApplicationContext(),"请填写手机号码！",Toast.LENGTH_SHORT).show();
				return;
			}
			if(phoneNumber.length()!=11)
			{
				Toast.makeText(getApplicationContext(), "您填写的手机号有误，请核对！",Toast.LENGTH_SHORT).show();
				return;
			}
			// startCountdown removes the click listener from this text, so a second tap does not
			// reach this case.
			startCountdown();
			break;
		case R.id.txt_audio: {
			// Only an empty phone is refused here; unlike the code text, no 11-character check
			// applies before the voice dialog.
			String audioPhone=phoneEdit.getText().toString().replace(" ","")+"";
			if (audioPhone != null && !"".equals(audioPhone)) {
				showVoiceDialog();
			} else {
				com.yintong.pay.utils.BaseHelper.showDialog(this, "温馨提示", "请先输入手机号", 0);
			}
			break;
		}
		}
	}
	
	/**
	 *语音验证码提示框
	 */
	public void showVoiceDialog(){
		// The positive button's listener is built with this activity. The cancel button passes
		// null, so that button only dismisses the dialog.
		new AlertDialog.Builder(this)
		.setTitle("提示")
		.setMessage("接收语音验证码？")
		.setPositiveButton("接收", new RegistDialogCancelListener(this))
		.setNegativeButton("取消", null)
		.show();
	}
	
	/**
	 * 请求语音验证码
	 */
	public void requestVoiceCode(){
		// Reads the phone field again at request time instead of using phoneNumber, so it sends
		// whatever is typed when the dialog is accepted.
		String phone=phoneEdit.getText().toString().replace(" ","")+"";
		Map<String,String> params=new HashMap<String,String>();
		params.put("m", phone);		
		FormPost.post(AppConfig.sendAudioUrl,params,new VoiceCodeSendCallback(this));
	}
	

	/**
	 * 开启验证码按钮倒计时
	 */
	private void startCountdown() {
		// Before posting, the text is recoloured and its click listener removed, so a tap cannot
		// restart the countdown.
		verifyCodeText.setTextColor(getResources().getColor(R.color.font_black));
		verifyCodeText.setOnClickListener(null);
		// The timer is given this activity, a total of 60 000 ms and a step of 1 000 ms, which is
		// one-second steps over a minute.
		CodeCountdownTimer cc = new CodeCountdownTimer(this, 60 * 1000, 1000);
		cc.start();
		Map<String,String> params=new HashMap<String, String>();
		// Uses phoneNumber, which the click handler has just refreshed and checked for 11
		// characters.
		params.put("m", phoneNumber);
		// The timer starts before the request is posted, so it runs whatever the request's
		// outcome.
		FormPost.post(AppConfig.memberGencodeUrl, params, new RegistCallback(this));

	}
	
	/**
	 * 解析验证码请求结果
	 */
	final Code parseCode(String result) {
		// Malformed JSON makes fromJson throw a JsonSyntaxException, a RuntimeException that
		// RegistCallback catches.
		Gson gson=new Gson();
		return gson.fromJson(result, Code.class);
	}

	@Override
	protected void onResume() {
		System.gc();
		Random random = new Random();
		random.nextInt(5);
		super.onResume();
	}
	
}

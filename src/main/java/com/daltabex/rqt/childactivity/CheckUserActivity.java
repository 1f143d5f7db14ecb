/*
 * Verifies the logged-in user's identity before a card change. Tapping the code link starts a
 * countdown and asks the server to text a code to the stored mobile; the voice link asks for a
 * spoken code with the same body. The submit button gathers name, ID number and code and posts
 * them with the username as a form. The result callbacks handle the replies, and parseCode turns a
 * reply into a Code object for them.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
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
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.fb.example.proguard.FormPost;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.StringEntity;

/**
 * 更换银行卡前验证身份: real name, ID number and a code sent to the user's phone. On success the
 * user goes on to bind the new card.
 */
public class CheckUserActivity extends BaseActivity implements OnClickListener {
	EditText nameInput, idCardInput, codeInput;
	/** 获取验证码 */
	TextView registGetCodeText;
	String mobile;

	HttpUtils httpUtils = new HttpUtils();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RQTApplication.getInstance().registerActivity(this);
		setContentView(R.layout.activity_check_user);
		// Read once at creation, so both code requests use this number even if the stored user
		// changes later.
		mobile = PreferenceStore.getUser().getMobile();

		nameInput = (EditText) findViewById(R.id.edt_name_check);
		idCardInput = (EditText) findViewById(R.id.edt_idcard_check);
		codeInput = (EditText) findViewById(R.id.edt_code_check);
		registGetCodeText = (TextView) findViewById(R.id.txt_code_check);
		registGetCodeText.setOnClickListener(this);
		findViewById(R.id.txt_audio_check).setOnClickListener(this);
		findViewById(R.id.btn_check).setOnClickListener(this);
		findViewById(R.id.back_check).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_check:
			this.finish();
			break;
		case R.id.txt_code_check:
			// The listener comes back when CodeCountDownTimer finishes.
			registGetCodeText.setOnClickListener(null);
			// 60000 ms in total with 1000 ms ticks, so the timer ticks about sixty times before it
			// finishes.
			new CodeCountDownTimer(this, 60000, 1000).start();
			send(AppConfig.memberGencodeUrl, new CheckCodeCallback(this));
			break;
		case R.id.txt_audio_check:
			// Unlike the text-code link, this starts no countdown and keeps its listener, so the
			// voice link can be tapped again at once.
			send(AppConfig.sendAudioUrl, new VoiceCodeCallback(this));
			break;
		case R.id.btn_check:
			checkUser();
			break;
		}
	}

	/**
	 * 发送验证码 (短信或语音) to the user's phone
	 */
	private void send(String url, RequestCallBack<String> callback) {
		RequestParams params = new RequestParams();
		try {
			// The body is a JSON-like literal with an unquoted key and a single-quoted value, so
			// mobile 123 gives {m:'123'}. If the encoding call throws, the request is still sent
			// with no body set.
			params.setBodyEntity(new StringEntity("{m:'" + mobile + "'}", "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, callback);
	}

	/**
	 * 提交身份验证
	 */
	private void checkUser() {
		String name = nameInput.getText().toString().trim();
		// The name is only trimmed at its ends, but the ID number and the code lose every space,
		// so "1101 0519" becomes "11010519".
		String idCard = idCardInput.getText().toString().replace(" ", "");
		String code = codeInput.getText().toString().replace(" ", "");
		// The check runs after the spaces are removed, so a field holding only spaces counts as
		// empty and nothing is posted.
		if (name.isEmpty() || idCard.isEmpty() || code.isEmpty()) {
			Toast.makeText(getApplicationContext(), "请输入完整", Toast.LENGTH_SHORT).show();
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("u", PreferenceStore.getUser().getUsername());
		params.put("realName", name);
		params.put("cardNo", idCard);
		params.put("c", code);
		FormPost.post(AppConfig.authenticationIdentityUrl, params, new CheckUserResultCallback(this));
	}

	final Code parseCode(String json) {
		return new Gson().fromJson(json, Code.class);
	}
}

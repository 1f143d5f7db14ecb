/*
 * Screen where the user draws a new gesture password. onCreate inflates the layout and calls
 * initViews, which reads the "from" extra, fetches the views and hides the forget and other links.
 * When a saved user exists, initViews also shows the username and requests the avatar.
 * initPasswordListener then attaches SetPasswordListener, which saves the pattern. AvatarCallback
 * handles the avatar reply using parseUserCenter and avatarView.
 */
package com.daltabex.register;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.usercentermodel.UserCenter;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.google.gson.Gson;
import com.umeng.fb.example.proguard.FormPost;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置手势密码界面
 */
public class SetPasswordActivity extends BaseActivity {
	/**
	 * This field is never null: a missing "from" extra becomes the text "null" through the string
	 * concatenation. The value is passed on to LoginActivity.
	 */
	String fromPage;

	/**
	 * Assigned by AvatarCallback when the avatar reply arrives, not in initViews.
	 */
	ImageView avatarView;

	private TextView tipText;
	
	LocusPassWordView passwordView;
	
	private TextView usernameText;
	
	private String username;

	private TextView forgetText, otherText;

	private Toast toast;

	/***
	 * 吐司提示
	 * 
	 * @param text
	 */
	private void displayToast(CharSequence text) {
		// One Toast is reused, so a new message replaces the text of the existing toast instead of
		// creating another.
		if (toast == null) {
			toast = Toast.makeText(SetPasswordActivity.this, text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		toast.show();
	}

	/**
	 * 初始化
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setpassword_activity);
		initViews();
		initPasswordListener();
	}

	private void initViews() {
		fromPage = getIntent().getStringExtra("from") + "";
		if (PreferenceStore.getUser() != null) {
			username = PreferenceStore.getUser().getUsername();
		}
		passwordView = (LocusPassWordView) findViewById(R.id.mLocusPassWordView);
		tipText = (TextView) findViewById(R.id.txt);
		forgetText = (TextView) findViewById(R.id.tvforget);
		otherText = (TextView) findViewById(R.id.tvother);

		forgetText.setVisibility(View.GONE);
		otherText.setVisibility(View.GONE);
		
		usernameText = (TextView) findViewById(R.id.username);
		// requestAvatar relies on this check, because it calls PreferenceStore.getUser() again
		// without a null test.
		if (username != null) {
			usernameText.setText(username);
			requestAvatar();
		}
	}

	private void initPasswordListener() {
		passwordView.setOnCompleteListener(new SetPasswordListener(this));
	}

	/**
	 * 请求头像
	 */
	public void requestAvatar() {
		String username = PreferenceStore.getUser().getUsername();
		Map<String, String> params = new HashMap<String, String>();
		params.put("u", username);
		FormPost.post(AppConfig.memberIncomeUrl, params, new AvatarCallback(this));
	}

	/**
	 * Package-private so that AvatarCallback can call it; malformed JSON makes fromJson throw.
	 */
	final UserCenter parseUserCenter(String avatarResult) {
		Gson gson = new Gson();
		return gson.fromJson(avatarResult, UserCenter.class);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}

/*
 * Gesture-lock entry screen that decides where a launch goes. onCreate binds the views, shows the
 * stored username if a user is saved, and posts that name to the server with LoginAvatarCallback
 * handling the reply. onStart then routes the launch. A "regist" origin marks the user signed and
 * opens MainActivity. An unsigned state goes through routeAfterLogin, which compares the stored
 * version with the installed one. A signed state shows the gesture view, or opens
 * SetPasswordActivity when no gesture is saved.
 */
package com.daltabex.register;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.usercentermodel.UserCenter;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.rqt.childactivity.UserLoginActivity;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;
import com.way.util.AppUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Username of the stored user, copied in initViews; stays null when no user is stored, and
	 * then the label and the dialog keep their layout text.
	 */
	private String savedUsername;
	private String fromSource;
	LocusPassWordView passwordView; // 手势密码View
	private Toast toast;
	ImageView avatarView;
	int pendingState;

	/**
	 * Reuses one Toast so a new message replaces the text of the one showing instead of queuing
	 * another.
	 */
	private void showToast2(CharSequence text) {
		if (toast == null) {
			toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		toast.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setpassword_activity);
		initViews();
		// Must follow initViews, which assigns passwordView.
		passwordView
				.setOnCompleteListener(new LoginPasswordListener(this));
	}

	private TextView hintText, usernameText, forgetText, otherText;

	private void initViews() {
		passwordView = (LocusPassWordView) findViewById(R.id.mLocusPassWordView);
		if (PreferenceStore.getUser() != null) {
			savedUsername = PreferenceStore.getUser().getUsername();
		}
		passwordView = (LocusPassWordView) findViewById(R.id.mLocusPassWordView);
		hintText = (TextView) findViewById(R.id.txt);
		forgetText = (TextView) findViewById(R.id.tvforget);
		otherText = (TextView) findViewById(R.id.tvother);
		usernameText = (TextView) findViewById(R.id.username);
		forgetText.setOnClickListener(this);
		otherText.setOnClickListener(this);
		// Extra "i" defaults to 0: 1 asks to draw the pattern again, 0 asks to enter it, and any
		// other value keeps the layout's text.
		int i = getIntent().getIntExtra("i", 0);
		if (i == 1) {
			hintText.setText("请再次绘制密码");
		} else if (i == 0) {
			hintText.setText("请输入手势密码");
		}
		if (savedUsername != null) {
			usernameText.setText(savedUsername);
			// Any exception while building or sending the request is dropped so the screen still
			// opens.
			try {
				requestUserInfo();
			} catch (Exception e) {
			}
		}
	}

	final void routeAfterLogin() {
		String versionName = AppUtils.getVersionName(this);

		// A null stored version, as on a first run, counts as a mismatch and takes the else
		// branch.
		if (PreferenceStore.getVersion() != null
				&& PreferenceStore.getVersion().equals(versionName)) {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		} else {
			// Storing the new version first means the next launch of the same build goes straight
			// to MainActivity; the stored user is cleared on each version change.
			PreferenceStore.saveVersion(versionName);
			PreferenceStore.clearUser();
			startActivity(new Intent(this, LabelActivity.class));
			finish();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Prefixing "" turns a missing extra into the string "null", so the equals call below
		// never meets a null.
		fromSource = "" + getIntent().getStringExtra("from");

		if (fromSource.equals("regist")) {
			PreferenceStore.setSign(true);
			startActivity(new Intent(this, MainActivity.class));
			finish();
			return;
		}

		Boolean signed = PreferenceStore.isSigned();

		if (signed == null || !signed) {
			routeAfterLogin();
		} else {
			// 弹出手势密码界面
			openGestureLock();
		}
	}

	/**
	 * use gesture password
	 */
	private void openGestureLock() {

		// With no saved gesture the user is sent to create one and this screen closes.
		if (passwordView.isPasswordEmpty()) {
			startActivity(new Intent(this, SetPasswordActivity.class));
			finish();
		} else {
			passwordView.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvforget:
			// With no stored user the dialog has no password to read, so LoadingActivity opens
			// instead.
			if (PreferenceStore.getUser() == null) {
				startActivity(new Intent(this, LoadingActivity.class));
				finish();
			} else {
				showGestureDialog();
			}
			break;

		case R.id.tvother:
			// The stored user is cleared before the login screen opens; this screen is not
			// finished and stays in the back stack.
			PreferenceStore.clearUser();
			Intent intent = new Intent(this, UserLoginActivity.class);
			startActivity(intent);
			break;
		}
	}

	EditText dialogPasswordInput;
	private TextView dialogUsernameText;

	private void showGestureDialog() {
		// Read when the dialog is built and handed to PasswordConfirmListener; onClick calls this
		// only when a stored user exists.
		String savedPassword = PreferenceStore.getUser().getPassword();

		View view = LayoutInflater.from(this).inflate(R.layout.shoushi_dialog,
				null);
		dialogUsernameText = (TextView) view.findViewById(R.id.textView2);
		dialogPasswordInput = (EditText) view.findViewById(R.id.editText1);
		if (savedUsername != null) {
			dialogUsernameText.setText(savedUsername);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(view)
				.setPositiveButton("确定",
						new PasswordConfirmListener(this,
								savedPassword));
		builder.setNegativeButton("取消", null);
		builder.show();
	}

	public void requestUserInfo() {
		String memberName = PreferenceStore.getUser().getUsername();

		Map<String, String> parameters = new HashMap<String, String>();

		parameters.put("u", memberName);

		FormPost.post(AppConfig.memberIncomeUrl, parameters,
				new LoginAvatarCallback(this));
	}

	/**
	 * Returns null when the reply's resultObject is an empty string, e.g. {"resultObject":""}. If
	 * that first check throws (not an object, or no such key), the error is printed and the full
	 * text still goes to Moshi; an IOException there also yields null.
	 */
	UserCenter parseUserCenter(String json) {
		UserCenter bean = null;
		JSONTokener jsonTokener = new JSONTokener(json);
		try {
			JSONObject code = (JSONObject) jsonTokener.nextValue();
			String epMessage = code.getString("resultObject");
			if (epMessage.equals("")) {
				return null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		JsonAdapter<UserCenter> jsonAdapter = new Moshi.Builder().build()
				.adapter(UserCenter.class);
		try {
			bean = jsonAdapter.fromJson(json);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bean;
	}
}

/*
 * Shows a record list whose source and title come from the intent. The "url" extra is posted with
 * the username, and ReflectRecordCallback fills recordList, using parseReflect to read the Gson
 * reply. ReflectLDActivity opens this screen for withdraw records.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.reflectrecord.Reflect;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.google.gson.Gson;
import com.umeng.fb.example.proguard.FormPost;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值记录 / 提现记录: lists the user's records loaded from the url passed in the intent.
 */
public class ReflectRecordActivity extends BaseActivity implements View.OnClickListener {

	ListView recordList;
	TextView titleText;
	LinearLayout backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_record);

		recordList = (ListView) findViewById(R.id.listView);
		titleText = (TextView) findViewById(R.id.title);
		// A missing title extra leaves the title blank.
		titleText.setText(getIntent().getStringExtra("title"));
		backButton = (LinearLayout) findViewById(R.id.back_record);
		backButton.setOnClickListener(this);

		Map<String, String> params = new HashMap<String, String>();
		params.put("u", PreferenceStore.getUser().getUsername());
		// Any url can be passed in. Only the username is posted, with no paging parameters.
		FormPost.post(getIntent().getStringExtra("url"), params, new ReflectRecordCallback(this));
	}

	public Reflect parseReflect(String response) {
		return new Gson().fromJson(response, Reflect.class);
	}

	@Override
	public void onClick(View v) {
		// The back layout is the only view registered with this listener, so any click closes the
		// screen.
		finish();
	}
}

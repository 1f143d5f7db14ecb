/*
 * Lists the user's points history. It reuses the voucher detail layout and posts the username as a
 * JSON-like body. ScoreDescCallback parses the reply through parseModle and fills scoreList.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.scoredescmodel.Modle;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

/**
 * 积分明细: the user's point records, in the back + list layout of RqbiDescActivity.
 */
public class ScoreDescActivity extends BaseActivity implements View.OnClickListener {

	ListView scoreList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rqbi_desc);
		findViewById(R.id.back_rqbi_desc).setOnClickListener(this);
		scoreList = (ListView) findViewById(R.id.lv_rqbi_desc);

		RequestParams params = new RequestParams();
		try {
			// The body has an unquoted key and a single-quoted value, so user abc gives {u:'abc'}.
			// If the encoding call throws, the request is still sent with no body set.
			params.setBodyEntity(new StringEntity("{u:'" + PreferenceStore.getUser().getUsername() + "'}", "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		new HttpUtils().send(HttpRequest.HttpMethod.POST, AppConfig.pointDetailsUrl, params, new ScoreDescCallback(this));
	}

	final Modle parseModle(String json) {
		return new Gson().fromJson(json, Modle.class);
	}

	@Override
	public void onClick(View v) {
		// Only the back view has this listener.
		finish();
	}
}

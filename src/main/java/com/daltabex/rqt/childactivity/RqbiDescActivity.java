/*
 * Lists the totals of the voucher result passed in as "resultObject". The back button closes the
 * screen.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.adapter.RqbiDescAdaper;
import com.daltabex.bean.RqbiBean.ResultObject;
import com.daltabex.register.R;

/**
 * 明细: lists the totals of the "resultObject" extra; a null extra leaves the list empty.
 */
public class RqbiDescActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rqbi_desc);
		findViewById(R.id.back_rqbi_desc).setOnClickListener(this);
		ResultObject resultObject = (ResultObject) getIntent().getSerializableExtra("resultObject");
		// Both the extra and its totals list must be present. Otherwise no adapter is set and the
		// list stays empty.
		if (resultObject != null && resultObject.getTotals() != null) {
			((ListView) findViewById(R.id.lv_rqbi_desc)).setAdapter(new RqbiDescAdaper(resultObject.getTotals(), this));
		}
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}

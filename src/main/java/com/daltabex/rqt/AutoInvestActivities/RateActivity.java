/*
 * Lets the user choose either an expected annual rate range or no limit, and hands the choice back
 * to the caller through setResult. The starting state comes from the launching Intent. Tapping the
 * no-limit row checks the box, tapping either bound field unchecks it, and save validates the
 * fields before finishing.
 */
package com.daltabex.rqt.AutoInvestActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.register.R;

public class RateActivity extends BaseActivity implements View.OnClickListener{
	LinearLayout backButton;
	RelativeLayout limitLayout;//不限制
	EditText rateMinEdit;
	EditText rateMaxEdit;
	CheckBox  noLimitCheckBox;
	TextView saveText;//保存
	/**
	 * Read from the Intent, with 5 as the default, and returned unchanged in the result extras.
	 */
	int from;//表明上一页的类型
	Boolean isNoLimitRate;
	String rateMin;
	String rateMax;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rate);
		initViews();
	}
	
	public void initViews(){
		from = getIntent().getIntExtra("from", 5);
		// A missing extra counts as no limit (true); the stored bounds are copied into the fields
		// only when this is false.
		isNoLimitRate = getIntent().getBooleanExtra("isNoLimitRate", true);
		rateMin = getIntent().getStringExtra("rateMin");
		rateMax = getIntent().getStringExtra("rateMax");
		
		backButton = (LinearLayout) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		limitLayout = (RelativeLayout) findViewById(R.id.rl_buxianzhi);
		limitLayout.setOnClickListener(this);
		rateMinEdit = (EditText) findViewById(R.id.edt_rateMin);
		rateMaxEdit = (EditText) findViewById(R.id.edt_rateMax);
		rateMinEdit.setOnClickListener(this);
		rateMaxEdit.setOnClickListener(this);
		noLimitCheckBox = (CheckBox) findViewById(R.id.checkBox);
		saveText = (TextView) findViewById(R.id.txt_save);
		saveText.setOnClickListener(this);
		// The checkbox is touched here only when a range was passed in; otherwise it keeps
		// whatever state the layout gives it.
		if(!isNoLimitRate){
			noLimitCheckBox.setChecked(false);
			rateMinEdit.setText(""+rateMin);
			rateMaxEdit.setText(""+rateMax);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.txt_save:
				submit();
				break;
			case R.id.rl_buxianzhi:
				noLimitCheckBox.setChecked(true);
				break;
			case R.id.edt_rateMin:
			// Tapping either bound field means a custom range is wanted, so the no-limit box is
			// cleared.
			case R.id.edt_rateMax:
				noLimitCheckBox.setChecked(false);
				break;
		}
	
	}	
	public void submit(){
		String exptectMin = rateMinEdit.getText().toString();
		String exptectMax = rateMaxEdit.getText().toString();
		Intent intent = new Intent();
		if (noLimitCheckBox.isChecked()){
			intent.putExtra("isNoLimitRate", true);
		}else {
			// Only emptiness is checked. If either bound is blank, a toast is shown and the screen
			// stays open with no result set.
			if (exptectMax.equals("") || exptectMin.equals("")){
				showToastLong("请填写完整自定义预期年化收益");
				return;
			}
			intent.putExtra("isNoLimitRate", false);
		}
		// Both bounds are returned even in no-limit mode, carrying whatever text the fields hold.
		intent.putExtra("rateMin", exptectMin);
		intent.putExtra("rateMax", exptectMax);
		intent.putExtra("from", from);
		setResult(RESULT_OK,intent);
		finish();
	}

}

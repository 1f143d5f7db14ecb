/*
 * Notice screen with a back layout, a change-phone button and a next button, all handled by one
 * listener. Back closes the screen and next opens VerifiedActivity.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.daltabex.activity.BaseActivity;
import com.daltabex.register.R;

public class ImportanttishiActivity extends BaseActivity implements View.OnClickListener{

	RelativeLayout backLayout;
	Button changePhoneButton,nextButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_importanttishi);
		initViews();
	}

	public void initViews() {
		backLayout=(RelativeLayout)findViewById(R.id.img_back_standpay);
		
		changePhoneButton=(Button)findViewById(R.id.changephone);
		
		nextButton=(Button)findViewById(R.id.btn_next);
		
		backLayout.setOnClickListener(this);
		
		changePhoneButton.setOnClickListener(this);
		
		nextButton.setOnClickListener(this);
				
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back_standpay:
			this.finish();
			break;
			
		// This screen is not finished here, so pressing back in VerifiedActivity returns to this
		// notice.
		case R.id.btn_next:
			Intent intent=new Intent(ImportanttishiActivity.this,VerifiedActivity.class);
			startActivity(intent);
			break;
		}
		
		
	}
}

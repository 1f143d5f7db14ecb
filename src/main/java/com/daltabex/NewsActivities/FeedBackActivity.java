/*
 * Collects free-text feedback from an edit field and passes it, with the stored user's mobile
 * number, to the object created at the end of onCreate. A second tap target closes the screen. The
 * screen thanks the user and closes from a callback, not straight after sending.
 */
package com.daltabex.NewsActivities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.umeng.fb.d;
import com.umeng.fb.example.proguard.ye;
import com.umeng.fb.example.proguard.yo;

import java.util.List;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Assigned at the end of onCreate. The submit branch calls it twice: first with the text, then
	 * with a callback object.
	 */
	ye mComversation;
	TextView txt_wancheng;
	EditText tucao_edt;
	LinearLayout back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_back);
		init();

		mComversation = new com.umeng.fb.a(this).b();

	}

	public void init(){
		txt_wancheng=(TextView)findViewById(R.id.txt_wancheng);
		txt_wancheng.setOnClickListener(this);
		tucao_edt=(EditText)findViewById(R.id.tucao_edt);
		back=(LinearLayout)findViewById(R.id.back);
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.txt_wancheng:
			String content = tucao_edt.getText().toString();
			// A blank field shows a prompt and returns before anything is sent. Text made only of
			// spaces is not caught by this check.
			if (content == null || content.equals("")) {
				showToastLong("请输入您的反馈内容");
				return;
			}
			// Expects a user in PreferenceStore, since getMobile is read straight off getUser().
			mComversation.a(content,PreferenceStore.getUser().getMobile() , "", 0);
			mComversation.a(new d() {
				@Override
				public void onSendUserReply(List<yo> arg0) {
				}

				@Override
				public void onReceiveDevReply(List<yo> arg0) {
					// The thank-you toast and finish happen only in this callback. The send
					// callback above is empty, so the screen stays open until this one fires.
					showToastLong("谢谢您的反馈");
					finish();
				}
			});
			break;
		case R.id.back:
			finish();
			break;
		}
	}

}

/*
 * Shows an entry screen for card binding: tapping the add-card area opens BindCardLDActivity, and
 * tapping the back area closes the screen. initViews must follow setContentView, since it looks up
 * views from that layout.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.daltabex.activity.BaseActivity;
import com.daltabex.register.R;

public class BandCardLDFirstActivity extends BaseActivity implements
		View.OnClickListener {
	RelativeLayout backLayout;
	RelativeLayout addBandCardLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_band_card_ldfirst);
		initViews();
	}

	public void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.img_back_touxiang);
		addBandCardLayout = (RelativeLayout) findViewById(R.id.addBandCard);
		addBandCardLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addBandCard:
			startActivity(new Intent(BandCardLDFirstActivity.this,
					BindCardLDActivity.class));
			break;
		case R.id.img_back_touxiang:
			// The back case has no break of its own and carries on into default, which only
			// breaks.
			finish();
		default:
			break;
		}

	}

}

/*
 * Opens the web page for a tapped home banner. It builds an Intent to BaseWebViewActivity carrying
 * the banner's title, URL, the whole banner object and a fixed source marker, then starts it from
 * the HomeActivity that the callback holds.
 */
package com.daltabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.bean.homemodle.ResultObject;

class BannerClickListener implements View.OnClickListener {
	final BannerLoadCallback outer;
	final ResultObject banner;

	BannerClickListener(BannerLoadCallback callback, ResultObject banner) {
		this.outer = callback;
		this.banner = banner;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(outer.activity, BaseWebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("biaoti", banner.getTitle());
		bundle.putString("url", banner.getUrl());
		bundle.putSerializable("banner", banner);
		bundle.putString("from_mark", "home_banner");
		intent.putExtras(bundle);
		outer.activity.startActivity(intent);
	}
}

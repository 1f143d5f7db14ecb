/*
 * Shows the paged guide screens in a ViewPager, whose pages come from LabelPagerAdapter through
 * the support fragment manager, with an IconPageIndicator of dots tracking the current page.
 */
package com.daltabex.register;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.daltabex.activity.BaseActivity;
import com.viewpagerindicator.IconPageIndicator;
import com.viewpagerindicator.PageIndicator;

public class LabelActivity extends BaseActivity {

	LabelPagerAdapter pagerAdapter;
	ViewPager viewPager;
	PageIndicator indicator;

	@Override
	protected void onStart() {
		super.onStart();
	}

	// 初始化ViewPager
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_icons);
		pagerAdapter = new LabelPagerAdapter(getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.pager);
		// 将数据源传入，进行界面初始化
		viewPager.setAdapter(pagerAdapter);
		// The white background is set on the pager itself, so it sits behind every page.
		viewPager.setBackgroundColor(getResources().getColor(R.color.white));
		// 引导页面的小圆点
		indicator = (IconPageIndicator) findViewById(R.id.indicator);
		// 设置好了viewPage，让indicator和它绑定
		indicator.setViewPager(viewPager);
	}
}

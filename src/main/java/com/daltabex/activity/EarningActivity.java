/*
 * Shows accumulated earnings with a title, four paged tabs of EarningFragment, and a request for
 * the earnings summary. The generated subclass binds the views and then calls afterViews, which
 * sets up the pager and tab strip before starting the request. The pager's adapter asks back
 * through getFragment and getPageCount. Fragments are created lazily and cached by position, so
 * each tab keeps one instance. The response goes to resultListener, an EarningCallback bound to
 * this activity.
 */
package com.daltabex.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.astuetz.ColorTabStrip;
import com.daltabex.adapter.FundPagerAdapter;
import com.daltabex.fragment.EarningFragment;
import com.daltabex.fragment.EarningFragment_;
import com.daltabex.http.model.BaseModel;
import com.daltabex.http.params.HttpParam;
import com.daltabex.http.result.EarningResult;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.service.EarningApiService;
import com.daltabex.http.subscribers.BaseSubscriber;
import com.daltabex.http.subscribers.SubscriberOnNextListener;
import com.daltabex.http.util.BaseServiceUtil;
import com.daltabex.register.R;
import com.daltabex.rxlifecycle.RxActivity;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_earnings)
public class EarningActivity extends RxActivity implements FundPagerAdapter.PagerSource {

	@ViewById(R.id.tv_title)
	TextView titleView;
	@ViewById(R.id.tv_type_desc)
	TextView typeDescView;
	@ViewById(R.id.tv_total_earning)
	TextView totalEarningView;
	@ViewById(R.id.sliding_tab)
	ColorTabStrip slidingTab;
	@ViewById(R.id.vp_earning)
	ViewPager viewPager;
	EarningResult earningResult;

	/**
	 * Filled lazily by getFragment, one entry per pager position.
	 */
	private Map<Integer, EarningFragment> fragments = new HashMap<Integer, EarningFragment>();

	/**
	 * This activity is passed as the PagerSource, so the adapter gets its pages from getFragment
	 * and getPageCount below.
	 */
	private FundPagerAdapter adapter = new EarningTabAdapter(this, this,
			getSupportFragmentManager(), this);

	@Click(R.id.rl_left)
	void onBackClick(View view) {
		switch (view.getId()) {
		case R.id.rl_left:
			finish();
			break;
		}
	}

	@AfterViews
	void afterViews() {
		setupViews();
		loadEarningInfo();
	}

	private void setupViews() {
		titleView.setText("累计收益");
		// A limit of 4 covers all four pages, so no tab is torn down while swiping.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(new EarningPageChangeListener(this));
		slidingTab.setVpScrollMode(false);
		slidingTab.setDefaultTextColor(getResources()
				.getColor(R.color.font_black));
		slidingTab.setSelectedTextColor(getResources().getColor(R.color.red));
		slidingTab.setViewPager(viewPager);
	}

	/**
	 * 获取收益情况
	 */
	private void loadEarningInfo() {
		EarningApiService apiService = BaseServiceUtil
				.createService(EarningApiService.class);
		// Sends the request with an empty HttpParam and routes the reply to resultListener.
		BaseModel.sendRequest(this, apiService.getEarningInfo(new HttpParam()), new BaseSubscriber<HttpResult<EarningResult>>(
				resultListener, this, true));
	}

	/**
	 * As a field initializer this exists from construction, before afterViews calls
	 * loadEarningInfo.
	 */
	SubscriberOnNextListener<HttpResult<EarningResult>> resultListener = new EarningCallback(
			this);

	@Override
	public Fragment getFragment(int position) {
		EarningFragment fragment = fragments.get(position);
		if (fragment == null) {
			// Positions above 1 skip a value: 0→"0", 1→"1", 2→"3", 3→"4".
			String dataType = (position > 1) ? String.valueOf(position + 1)
					: String.valueOf(position);
			fragment = EarningFragment_.builder().arg("dataType", dataType).build();
			fragments.put(position, fragment);
		}
		return fragment;
	}

	@Override
	public int getPageCount() {
		// Must agree with the four positions handled by getFragment and with the offscreen limit
		// set in setupViews.
		return 4;
	}

}

/*
 * Shows frozen funds in three pages, one per radio button, with views bound by the generated
 * subclass. afterViews titles the screen, attaches the pager adapter and page listener, then
 * checks the first radio button and sets a listener on each. The adapter gets its pages from
 * getFragment, which builds each FreezingFragment once per position and caches it.
 */
package com.daltabex.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.daltabex.adapter.FundPagerAdapter;
import com.daltabex.fragment.FreezingFragment;
import com.daltabex.fragment.FreezingFragment_;
import com.daltabex.register.R;
import com.daltabex.rxlifecycle.RxActivity;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.acivity_freezing)
public class FreezingFundActivity extends RxActivity implements FundPagerAdapter.PagerSource {

	@ViewById(R.id.tv_title)
	TextView titleView;
	@ViewById(R.id.rb_fund)
	RadioButton fundRadio;
	@ViewById(R.id.rb_invest)
	RadioButton investRadio;
	@ViewById(R.id.rb_withdraw)
	RadioButton withdrawRadio;
	@ViewById(R.id.vp_freezing)
	ViewPager viewPager;

	/**
	 * Filled lazily by getFragment, keyed by pager position.
	 */
	private Map<Integer, FreezingFragment> fragments = new HashMap<Integer, FreezingFragment>();

	/**
	 * This activity is the PagerSource, so the adapter pulls pages from getFragment and
	 * getPageCount.
	 */
	private FundPagerAdapter adapter = new FreezingFundPagerAdapter(this, this,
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
		titleView.setText("冻结资金");
		// Two offscreen pages on each side cover all three, so no page is destroyed while swiping.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(new FreezingFundPageListener(this));
		setupListeners();
	}

	private void setupListeners() {
		// The fund radio button is checked before its listener is attached, so this initial check
		// does not reach that listener.
		fundRadio.setChecked(true);
		fundRadio
				.setOnCheckedChangeListener(new FreezingFundAllTabListener(this));
		investRadio
				.setOnCheckedChangeListener(new FreezingFundInvestTabListener(this));
		withdrawRadio
				.setOnCheckedChangeListener(new FreezingFundWithdrawTabListener(this));
	}

	@Override
	public Fragment getFragment(int position) {
		FreezingFragment fragment = fragments.get(position);
		if (fragment == null) {
			// Positions map to dataType as 0→"0", 1→"4", 2→"3". Any other position keeps the empty
			// string.
			String dataType = "";
			switch (position) {
			case 0:
				dataType = "0";
				break;
			case 1:
				dataType = "4";
				break;
			case 2:
				dataType = "3";
				break;
			}
			fragment = FreezingFragment_.builder().arg("dataType", dataType).build();
			fragments.put(position, fragment);
		}
		return fragment;
	}

	@Override
	public int getPageCount() {
		// Matches the three positions handled in getFragment and the three radio buttons.
		return 3;
	}

}

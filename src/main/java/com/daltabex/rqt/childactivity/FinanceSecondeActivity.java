/*
 * Shows one of five product-list fragments under a title chosen by the "type" intent extra, which
 * defaults to 1. initViews reads the extra, removes any fragments left under the same tags, adds
 * all five to the container hidden, and commits. onCreate then calls showFragment, whose later
 * transaction hides all five and shows the chosen one. A type outside 1 to 5 leaves every fragment
 * hidden and the title unset.
 */
package com.daltabex.rqt.childactivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.financefragment.FragmentTransfer;
import com.daltabex.fragment.FragmentGq;
import com.daltabex.fragment.FragmentLc;
import com.daltabex.fragment.FragmentXs;
import com.daltabex.fragment.FragmentYb;
import com.daltabex.register.R;

/**
 * 理财二级界面
 */
public class FinanceSecondeActivity extends BaseActivity implements
		OnClickListener {

	FragmentXs xsFragment;
	FragmentLc lcFragment;
	FragmentGq gqFragment;
	FragmentTransfer transferFragment;
	FragmentYb ybFragment;
	int type;

	LinearLayout backLayout;
	/**
	 * Static, so every instance shares one reference, set by the most recent initViews.
	 */
	public static FrameLayout container;
	TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finance_seconde);
		initViews();
		switch (type) {
		case 1:
			titleView.setText("新手专区");
			showFragment(xsFragment);
			break;
		case 2:
			titleView.setText("定期理财");
			showFragment(lcFragment);
			break;
		case 3:
			titleView.setText("国企专区");
			showFragment(gqFragment);
			break;
		case 4:
			titleView.setText("转让专区");
			showFragment(transferFragment);
			break;
		case 5:
			titleView.setText("约标专区");
			showFragment(ybFragment);
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * 初始化界面控件
	 * 
	 */
	public void initViews() {

		// type is read here, so initViews must run before the switch in onCreate.
		type = getIntent().getIntExtra("type", 1);

		backLayout = (LinearLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);
		container = (FrameLayout) findViewById(R.id.container);
		titleView = (TextView) findViewById(R.id.title);

		// 实例化5个界面
		xsFragment = new FragmentXs();
		lcFragment = new FragmentLc();
		gqFragment = new FragmentGq();
		transferFragment = new FragmentTransfer();
		ybFragment = new FragmentYb();

		FragmentManager fragmentManager = this.getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		String[] tags = { "xs", "lc", "gq", "transfer", "yb" };
		// Fragments restored from saved state keep their tags. Removing them first stops a second
		// copy of each from being stacked in the container.
		for (String tag : tags) {
			Fragment old = fragmentManager.findFragmentByTag(tag);
			if (old != null) {
				transaction.remove(old);
			}
		}
		transaction.add(R.id.container, xsFragment, "xs");
		transaction.add(R.id.container, lcFragment, "lc");
		transaction.add(R.id.container, gqFragment, "gq");
		transaction.add(R.id.container, transferFragment, "transfer");
		transaction.add(R.id.container, ybFragment, "yb");

		// All five start hidden, so nothing shows until showFragment picks one.
		transaction.hide(xsFragment);
		transaction.hide(lcFragment);
		transaction.hide(gqFragment);
		transaction.hide(transferFragment);
		transaction.hide(ybFragment);
		transaction.commit();

	}

	/**
	 * 
	 * 显示对应界面
	 * 
	 * @param fragment 要显示的界面
	 * 
	 */
	public void showFragment(Fragment fragment) {
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager
				.beginTransaction();
		// Hiding all five before showing one leaves exactly one visible, whichever was shown
		// before.
		transaction.hide(xsFragment);
		transaction.hide(lcFragment);
		transaction.hide(gqFragment);
		transaction.hide(transferFragment);
		transaction.hide(ybFragment);
		transaction.show(fragment);
		transaction.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;

		default:
			break;
		}
	}
}

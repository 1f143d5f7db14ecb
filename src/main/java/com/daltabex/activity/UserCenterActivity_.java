/*
 * Subclass of UserCenterActivity that inflates the user center layout and binds each annotated
 * view field by id. It attaches a click listener to every clickable view it finds, then calls the
 * parent's initViews. Binding happens in onViewChanged, which the helper notifier fires from each
 * setContentView override, so the single call in onCreate wires the whole screen. The nested
 * builder starts the screen from a Context, an Activity or either kind of Fragment.
 */
package com.daltabex.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltabex.register.R;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserCenterActivity_ extends UserCenterActivity implements HasViews, OnViewChangedListener {
	/**
	 * Holds the listeners registered while it is the current notifier and notifies them after each
	 * setContentView.
	 */
	private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

	/**
	 * Use the overload that matches the caller, so a later startForResult hands the result to that
	 * fragment.
	 */
	public static UserCenterActivity_.UserCenterIntentBuilder newIntent(Context context) {
		return new UserCenterActivity_.UserCenterIntentBuilder(context);
	}

	public static UserCenterActivity_.UserCenterIntentBuilder newIntent(Fragment fragment) {
		return new UserCenterActivity_.UserCenterIntentBuilder(fragment);
	}

	public static UserCenterActivity_.UserCenterIntentBuilder newIntent(
			android.support.v4.app.Fragment supportFragment) {
		return new UserCenterActivity_.UserCenterIntentBuilder(supportFragment);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Helper is the current notifier only during injectBundle and the parent's onCreate; the
		// previous one is restored before the layout is set.
		OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(helper);
		injectBundle(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousHelper);
		// Same layout as the parent's EActivity annotation; this call fires onViewChanged.
		setContentView(R.layout.activity_usercenter);
	}

	private void injectBundle(Bundle savedInstanceState) {
		// Only registers this activity as a listener; this screen reads no Intent extras.
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);

	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each variant notifies, so any layout change rebinds every field.
		helper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		helper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		helper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void onViewChanged(HasViews arm1) {
		// Ids must match the parent's ViewById annotations. A missing id leaves the field null,
		// and a wrong view type throws on the cast.
		containerLayout = (LinearLayout) arm1.findViewById(R.id.ll_container);
		avatarView = (CircleImageView) arm1.findViewById(R.id.img_avatar);
		noticeBellView = (ImageView) arm1.findViewById(R.id.img_notice_bell);
		unreadDot = (CircleImageView) arm1.findViewById(R.id.img_cir);
		vipLevelView = (TextView) arm1.findViewById(R.id.tv_vip_level);
		totalAssetView = (TextView) arm1.findViewById(R.id.tv_total_asset);
		pendingAssetView = (TextView) arm1.findViewById(R.id.tv_pending_asset);
		accountBalanceView = (TextView) arm1.findViewById(R.id.tv_account_balance);
		accumulatedEarningView = (TextView) arm1.findViewById(R.id.tv_accumulated_earning);
		rechargeButton = (TextView) arm1.findViewById(R.id.button_recharge);
		reflectButton = (TextView) arm1.findViewById(R.id.button_reflect);
		// Rows that have no field are looked up only so they can receive click listeners.
		View fund_detail = arm1.findViewById(R.id.ll_fund_detail);
		View invest = arm1.findViewById(R.id.ll_my_invest);
		View transfer = arm1.findViewById(R.id.ll_my_transfer);
		View payback_plan = arm1.findViewById(R.id.ll_payback_plan);
		View my_gift = arm1.findViewById(R.id.ll_my_gift);
		View earning = arm1.findViewById(R.id.ll_earning);
		View freezing = arm1.findViewById(R.id.ll_freezing);
		View pendingAsset = arm1.findViewById(R.id.ll_pending_asset);
		// Each listener is attached only when its view exists, so an absent id skips that listener
		// instead of throwing.
		if (avatarView != null) {
			avatarView.setOnClickListener(new UserCenterAvatarClickListener(this));
		}

		if (fund_detail != null) {
			fund_detail.setOnClickListener(new UserCenterFundDetailClickListener(this));
		}

		if (invest != null) {
			invest.setOnClickListener(new UserCenterInvestClickListener(this));
		}

		if (transfer != null) {
			transfer.setOnClickListener(new UserCenterTransferClickListener(this));
		}

		if (payback_plan != null) {
			payback_plan.setOnClickListener(new UserCenterPaybackPlanClickListener(this));
		}

		if (rechargeButton != null) {
			rechargeButton.setOnClickListener(new UserCenterRechargeClickListener(this));
		}

		if (reflectButton != null) {
			reflectButton.setOnClickListener(new UserCenterWithdrawClickListener(this));
		}

		if (my_gift != null) {
			my_gift.setOnClickListener(new UserCenterGiftClickListener(this));
		}

		if (earning != null) {
			earning.setOnClickListener(new UserCenterEarningClickListener(this));
		}

		if (freezing != null) {
			freezing.setOnClickListener(new UserCenterFreezingFundClickListener(this));
		}

		if (noticeBellView != null) {
			noticeBellView.setOnClickListener(new UserCenterMessageClickListener(this));
		}

		if (pendingAsset != null) {
			pendingAsset.setOnClickListener(new UserCenterPendingAssetClickListener(this));
		}
		// Runs last because initViews reads noticeBellView's background, which must already be
		// bound.
		initViews();
	}

	public static class UserCenterIntentBuilder extends ActivityIntentBuilder<UserCenterActivity_.UserCenterIntentBuilder> {
		private Fragment fragment;
		private android.support.v4.app.Fragment supportFragment;

		public UserCenterIntentBuilder(Context context) {
			super(context, UserCenterActivity_.class);
		}

		public UserCenterIntentBuilder(Fragment fragment) {
			// getActivity() supplies the context, so the fragment must be attached.
			super(fragment.getActivity(), UserCenterActivity_.class);
			this.fragment = fragment;
		}

		public UserCenterIntentBuilder(android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), UserCenterActivity_.class);
			supportFragment = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// Routing order is support fragment, then platform fragment, then an Activity context,
			// else a plain start with requestCode unused. The support-fragment path passes no
			// options.
			if (supportFragment != null) {
				supportFragment.startActivityForResult(intent, requestCode);
			} else if (fragment != null) {
				// The options-taking fragment and context calls need API 16; below that,
				// lastOptions is dropped.
				if (Build.VERSION.SDK_INT >= 16) {
					fragment.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					fragment.startActivityForResult(intent, requestCode);
				}
			} else if (context instanceof Activity) {
				android.support.v4.app.ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
			} else {
				if (Build.VERSION.SDK_INT >= 16) {
					context.startActivity(intent, lastOptions);
				} else {
					context.startActivity(intent);
				}
			}
			return new PostActivityStarter(context);
		}
	}
}

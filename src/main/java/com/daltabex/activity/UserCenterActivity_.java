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
import com.umeng.fb.example.proguard.aqm;
import com.umeng.fb.example.proguard.aqr;
import com.umeng.fb.example.proguard.arm;
import com.umeng.fb.example.proguard.arn;
import com.umeng.fb.example.proguard.aro;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserCenterActivity_ extends UserCenterActivity implements arm, arn {
	private final aro helper = new aro();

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
		aro previousHelper = aro.a(helper);
		injectBundle(savedInstanceState);
		super.onCreate(savedInstanceState);
		aro.a(previousHelper);
		setContentView(R.layout.activity_usercenter);
	}

	private void injectBundle(Bundle savedInstanceState) {
		aro.a((arn) this);

	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		helper.a((arm) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		helper.a((arm) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		helper.a((arm) this);
	}

	@Override
	public void a(arm arm1) {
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
		View fund_detail = arm1.findViewById(R.id.ll_fund_detail);
		View invest = arm1.findViewById(R.id.ll_my_invest);
		View transfer = arm1.findViewById(R.id.ll_my_transfer);
		View payback_plan = arm1.findViewById(R.id.ll_payback_plan);
		View my_gift = arm1.findViewById(R.id.ll_my_gift);
		View earning = arm1.findViewById(R.id.ll_earning);
		View freezing = arm1.findViewById(R.id.ll_freezing);
		View pendingAsset = arm1.findViewById(R.id.ll_pending_asset);
		if (avatarView != null) {
			avatarView.setOnClickListener(new UserCenterAvatarClickListener(this));
		}

		if (fund_detail != null) {
			fund_detail.setOnClickListener(new UserCenterFundDetailClickListener(this));
		}

		if (invest != null) {
			invest.setOnClickListener(new UserCenterMyInvestClickListener(this));
		}

		if (transfer != null) {
			transfer.setOnClickListener(new UserCenterMyTransferClickListener(this));
		}

		if (payback_plan != null) {
			payback_plan.setOnClickListener(new UserCenterPaybackPlanClickListener(this));
		}

		if (rechargeButton != null) {
			rechargeButton.setOnClickListener(new UserCenterRechargeClickListener(this));
		}

		if (reflectButton != null) {
			reflectButton.setOnClickListener(new UserCenterReflectClickListener(this));
		}

		if (my_gift != null) {
			my_gift.setOnClickListener(new UserCenterMyGiftClickListener(this));
		}

		if (earning != null) {
			earning.setOnClickListener(new UserCenterEarningClickListener(this));
		}

		if (freezing != null) {
			freezing.setOnClickListener(new UserCenterFreezingClickListener(this));
		}

		if (noticeBellView != null) {
			noticeBellView.setOnClickListener(new UserCenterNoticeBellClickListener(this));
		}

		if (pendingAsset != null) {
			pendingAsset.setOnClickListener(new UserCenterPendingAssetClickListener(this));
		}
		initViews();
	}

	public static class UserCenterIntentBuilder extends aqm<UserCenterActivity_.UserCenterIntentBuilder> {
		private Fragment fragment;
		private android.support.v4.app.Fragment supportFragment;

		public UserCenterIntentBuilder(Context context) {
			super(context, UserCenterActivity_.class);
		}

		public UserCenterIntentBuilder(Fragment fragment) {
			super(fragment.getActivity(), UserCenterActivity_.class);
			this.fragment = fragment;
		}

		public UserCenterIntentBuilder(android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), UserCenterActivity_.class);
			supportFragment = fragment;
		}

		@Override
		public aqr a(int requestCode) {
			if (supportFragment != null) {
				supportFragment.startActivityForResult(c, requestCode);
			} else if (fragment != null) {
				if (Build.VERSION.SDK_INT >= 16) {
					fragment.startActivityForResult(c, requestCode, a);
				} else {
					fragment.startActivityForResult(c, requestCode);
				}
			} else if (b instanceof Activity) {
				android.support.v4.app.ActivityCompat.startActivityForResult((Activity) b, c, requestCode, a);
			} else {
				if (Build.VERSION.SDK_INT >= 16) {
					b.startActivity(c, a);
				} else {
					b.startActivity(c);
				}
			}
			return new aqr(b);
		}
	}
}

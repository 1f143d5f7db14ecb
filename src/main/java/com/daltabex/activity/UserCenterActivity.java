/*
 * Shows the signed-in user's account summary and routes taps on its rows and buttons to other
 * screens. onResume fires two requests through BaseModel.sendRequest: center info keyed by user
 * id, and register info keyed by username and password. Each request has its own listener, and
 * both share one error listener. centerResult and registerResult are read by the click handler to
 * decide where the avatar, recharge, withdraw and gift taps lead, and refreshUserInfo copies
 * centerResult into the views.
 */
package com.daltabex.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.demo.activity.MyInvestActivity_;
import com.demo.activity.MyReceivedPaymentActivit_;
import com.demo.activity.MyTransferActivity_;
import com.daltabex.bean.model.User;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.http.model.BaseModel;
import com.daltabex.http.params.RegisterInfoParam;
import com.daltabex.http.params.UserCenterParam;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.UserCenterResult;
import com.daltabex.http.result.UserRegisterResult;
import com.daltabex.http.service.UserApiService;
import com.daltabex.http.subscribers.BaseSubscriber;
import com.daltabex.http.subscribers.OnErrorListener;
import com.daltabex.http.subscribers.SubscriberOnNextListener;
import com.daltabex.http.util.BaseServiceUtil;
import com.daltabex.register.R;
import com.daltabex.rqt.childactivity.BandCardLDFirstActivity;
import com.daltabex.rqt.childactivity.RechargeActivity;
import com.daltabex.rqt.childactivity.ReflectLDActivity;
import com.daltabex.rqt.childactivity.TouxiangActivity;
import com.daltabex.rqt.childactivity.VerifiedActivity;
import com.daltabex.rqt.childactivity.XiaoxiActivity;
import com.daltabex.rxlifecycle.RxActivity;
import com.squareup.picasso.Picasso;
import com.way.util.BitmapUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_usercenter)
public class UserCenterActivity extends RxActivity {

	/**
	 * Taken from the bell view's background in initViews; it is null until then, so
	 * refreshUserInfo must not run earlier.
	 */
	AnimationDrawable bellAnimation;
	@ViewById(R.id.ll_container)
	LinearLayout containerLayout;
	@ViewById(R.id.img_avatar)
	CircleImageView avatarView;
	@ViewById(R.id.img_notice_bell)
	ImageView noticeBellView;
	@ViewById(R.id.img_cir)
	CircleImageView unreadDot;
	@ViewById(R.id.tv_vip_level)
	TextView vipLevelView;
	@ViewById(R.id.tv_total_asset)
	TextView totalAssetView;
	@ViewById(R.id.tv_pending_asset)
	TextView pendingAssetView;
	@ViewById(R.id.tv_account_balance)
	TextView accountBalanceView;
	@ViewById(R.id.tv_accumulated_earning)
	TextView accumulatedEarningView;
	@ViewById(R.id.button_recharge)
	TextView rechargeButton;
	@ViewById(R.id.button_reflect)
	TextView reflectButton;
	/**
	 * Both stay null until assigned. Recharge and withdraw taps do nothing until both are present,
	 * and refreshUserInfo requires centerResult to be set.
	 */
	UserCenterResult centerResult;
	UserRegisterResult registerResult;

	/**
	 * Each request gets a new BaseSubscriber, but these listener instances are reused by every
	 * request this activity makes.
	 */
	private SubscriberOnNextListener<HttpResult<UserCenterResult>> centerListener = new UserCenterInfoSubscriber(this);

	private SubscriberOnNextListener<HttpResult<UserRegisterResult>> registerListener = new UserCenterRegisterSubscriber(this);

	private final OnErrorListener errorListener = new UserCenterErrorListener(this);

	@Click({ R.id.img_avatar, R.id.ll_fund_detail, R.id.ll_my_invest, R.id.ll_my_transfer, R.id.ll_payback_plan,
			R.id.button_recharge, R.id.button_reflect, R.id.ll_my_gift, R.id.ll_earning, R.id.ll_freezing,
			R.id.img_notice_bell, R.id.ll_pending_asset })
	void onViewClicked(View v) {
		switch (v.getId()) {
			case R.id.img_avatar:
				Intent avatarIntent = new Intent(UserCenterActivity.this, TouxiangActivity.class);
				// The level extra is added only when a non-empty VIP level is known.
				if (centerResult != null && !TextUtils.isEmpty(centerResult.getVipLevel())) {
					avatarIntent.putExtra("level", centerResult.getVipLevel());
				}
				startActivity(avatarIntent);
				break;
			case R.id.img_notice_bell:
				startActivity(new Intent(UserCenterActivity.this, XiaoxiActivity.class));
				break;
			case R.id.ll_pending_asset:
				MyReceivedPaymentActivit_.intent(this).start();
				break;
			case R.id.ll_earning:
				EarningActivity_.builder(this).start();
				break;
			case R.id.button_reflect:
				if (centerResult != null && registerResult != null) {
					String realName = centerResult.getRealName();
					// Decision chain: if the register flag is not "1", open the verification
					// screen. If registered but the bank-card flag is not "1", open card binding
					// with the real name. If both are "1", open the withdrawal screen with the
					// account balance under "b".
					if (!registerResult.getLiandongRegister().equals("1")) {
						startActivity(new Intent(this, VerifiedActivity.class));
					} else if (!registerResult.getLiandongBankcard().equals("1")) {
						Intent intent = new Intent(this, BandCardLDFirstActivity.class);
						intent.putExtra("realName", realName);
						startActivity(intent);
					} else {
						Intent intent = new Intent(this, ReflectLDActivity.class);
						intent.putExtra("b", centerResult.getAccountBalance());
						startActivity(intent);
					}
				}
				break;
			case R.id.button_recharge:
				if (centerResult != null && registerResult != null) {
					String realName = centerResult.getRealName();
					// Same chain as withdrawal, except that a fully set-up account opens the
					// recharge screen with no extras.
					if (!registerResult.getLiandongRegister().equals("1")) {
						startActivity(new Intent(this, VerifiedActivity.class));
					} else if (!registerResult.getLiandongBankcard().equals("1")) {
						Intent intent = new Intent(this, BandCardLDFirstActivity.class);
						intent.putExtra("realName", realName);
						startActivity(intent);
					} else {
						startActivity(new Intent(this, RechargeActivity.class));
					}
				}
				break;
			case R.id.ll_fund_detail:
				FundDetailActivity_.createIntent(this).start();
				break;
			case R.id.ll_my_invest:
				MyInvestActivity_.builder(this).start();
				break;
			case R.id.ll_freezing:
				FreezingFundActivity_.builder(this).start();
				break;
			case R.id.ll_my_transfer:
				MyTransferActivity_.intent(this).start();
				break;
			case R.id.ll_payback_plan:
				MyReceivedPaymentActivit_.intent(this).start();
				break;
			case R.id.ll_my_gift:
				// The gift screen always receives a realName extra, taken from centerResult once
				// it is loaded.
				String realName = "";
				if (centerResult != null) {
					realName = centerResult.getRealName();
				}
				MyGiftActivity_.builder(this).extra("realName", realName).start();
				break;
			default:
				break;
		}
	}

	@AfterViews
	void initViews() {
		// The resource must be an animation-list drawable, or the cast on the next line throws.
		// The animation is only started when unread messages are reported.
		noticeBellView.setBackgroundResource(R.drawable.lingdang_animation);
		bellAnimation = (AnimationDrawable) noticeBellView.getBackground();
		setRetryListener(new UserCenterActionClickListener(this));
	}

	final void refreshUserInfo() {
		// A value containing "http" is loaded by Picasso with a placeholder. Any other non-empty
		// value is turned into a bitmap by BitmapUtil.stringToBitmap. An empty avatar value leaves
		// the current image in place.
		if (!TextUtils.isEmpty(centerResult.getAvatarUrl())) {
			if (centerResult.getAvatarUrl().contains("http")) {
				Picasso.with(this).load(centerResult.getAvatarUrl()).placeholder(R.drawable.icon_placeholder)
						.into(avatarView);
			} else {
				avatarView.setImageBitmap(BitmapUtil.stringToBitmap(centerResult.getAvatarUrl()));
			}
		}
		vipLevelView.setText(centerResult.getVipLevel());
		totalAssetView.setText(centerResult.getTotalAsset());
		pendingAssetView.setText(centerResult.getPendingAsset());
		accountBalanceView.setText(centerResult.getAccountBalance());
		accumulatedEarningView.setText(centerResult.getAccumulatedEarning());
		// A null value, or any value other than "1", counts as no unread messages: the bell
		// animation stops and the dot is hidden.
		if ("1".equals(centerResult.getHasNoRead())) {
			bellAnimation.start();
			unreadDot.setVisibility(View.VISIBLE);
		} else {
			bellAnimation.stop();
			unreadDot.setVisibility(View.GONE);
		}
	}

	final void loadUserCenter() {
		User user = PreferenceStore.getUser();
		// Without a stored user or user id, only the toast is shown and no request is sent.
		if (user == null || TextUtils.isEmpty(user.getUserId())) {
			showShortToast("尚未登录");
			return;
		}
		BaseSubscriber<HttpResult<UserCenterResult>> subscriber = new BaseSubscriber<>(centerListener, this, true);
		subscriber.setOnErrorListener(errorListener);
		BaseModel.sendRequest(this,
				BaseServiceUtil.createService(UserApiService.class)
						.getUserCenterInfo(new UserCenterParam(user.getUserId())),
				subscriber);
	}

	private void loadRegisterInfo() {
		User user = PreferenceStore.getUser();
		// Needs only a stored user; the request is sent with that user's username and password.
		if (user == null) {
			return;
		}
		BaseSubscriber<HttpResult<UserRegisterResult>> subscriber = new BaseSubscriber<>(registerListener, this, false);
		subscriber.setOnErrorListener(errorListener);
		BaseModel.sendRequest(this,
				BaseServiceUtil.createService(UserApiService.class)
						.getRegisterInfo(new RegisterInfoParam(user.getUsername(), user.getPassword())),
				subscriber);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both requests are sent on every resume, for example after returning from recharge.
		// Nothing here orders them, so the replies may arrive in either order.
		loadUserCenter();
		loadRegisterInfo();
	}
}

/*
 * Account settings screen. On creation it copies the stored user into fields, wires the row click
 * handlers and posts the login name and password to the register-status endpoint. Each `onResume`
 * posts the user name again. `onClick` ignores every tap while `registerStatus` is null, so rows
 * only act once that field holds a parsed status. Changing the avatar takes three steps: a gallery
 * pick (request 0), a square crop (request 200), then a JPEG encoded as Base64 and posted with the
 * credentials. Replies are handled by callback objects that are given this activity.
 */
package com.daltabex.rqt.childactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.checkRegisterBean.CheckRegisterStatus;
import com.daltabex.bean.usercentermodel.UserCenter;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.MainActivity;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;
import com.way.util.BitmapUtil;
import com.yintong.pay.utils.BaseHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TouxiangActivity extends BaseActivity implements
		View.OnClickListener {

	TextView verifyText, verifiedText, secretText, bindCardText, phoneText,
			levelText, dialogNameText,addressText;
	ImageView arrowImage, gestureSwitch,bindCardDetailImage;
	RelativeLayout verifiedLayout, loginPswLayout, rl5Layout, gestureLayout,
			backLayout, avatarLayout,rebuildLayout,changeAvatarLayout, cardLayout, cardClickLayout, memberLayout, addressLayout;
	TextView backButton;
	EditText gestureInput;
	/**
	 * Filled from `PreferenceStore.getUser()` in `initViews`; `loginName` and `loginPassword` are
	 * sent as the `u`/`p` credentials by `loadAccountInfo` and `uploadAvatar`.
	 */
	String loginName, loginPassword, userName, registeredMobile, realName, mobileNumber;
	String userId;

	String accountPassword, vipLevel;
	RelativeLayout secretAgreementLayout;

	/**
	 * Gate for every click in `onClick`; its `getResultObject()` flags decide the card, rebuild
	 * and address flows.
	 */
	CheckRegisterStatus registerStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.touxiang);
		RQTApplication.getInstance().registerActivity(this);
		// Exceptions from `initViews` are printed and swallowed, so the status request below still
		// runs; views bound after the failing step stay null.
		try {
			initViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
		loadAccountInfo();// 查询当前账户信息，判断流程走向
	}

	private void initViews() throws Exception {
		vipLevel = this.getIntent().getStringExtra("level");

		// Both blocks read the same stored user, so `loginName`/`userName` and
		// `loginPassword`/`accountPassword` hold the same values.
		if (PreferenceStore.getUser() != null) {
			loginName = PreferenceStore.getUser().getUsername();
			loginPassword = PreferenceStore.getUser().getPassword();
			userId = PreferenceStore.getUser().getUserId();
		}

		if (PreferenceStore.getUser() != null) {
			userName = PreferenceStore.getUser().getUsername();
			accountPassword = PreferenceStore.getUser().getPassword();
			mobileNumber = PreferenceStore.getUser().getMobile();
			registeredMobile = PreferenceStore.getUser().getMobile();
		}
		// `isSigned` is a boxed `Boolean` and may be null; null is treated the same as false
		// below.
		Boolean isSigned = PreferenceStore.isSigned();

		backButton = (TextView) findViewById(R.id.button_back);
		arrowImage = (ImageView) findViewById(R.id.imageView3);
		verifiedText = (TextView) findViewById(R.id.txt_isverifid);
		verifyText = (TextView) findViewById(R.id.txt_verify);
		loginPswLayout = (RelativeLayout) findViewById(R.id.rl_login_psw);
		avatarLayout = (RelativeLayout) findViewById(R.id.rl1_touxiang);
		avatarLayout.setOnClickListener(this);
		verifiedLayout = (RelativeLayout) findViewById(R.id.rl4_touxiang);
		rl5Layout = (RelativeLayout) findViewById(R.id.rl5_touxiang);
		gestureLayout = (RelativeLayout) findViewById(R.id.rl6_touxiang);
		backLayout = (RelativeLayout) findViewById(R.id.img_back_touxiang);
		
		memberLayout = (RelativeLayout) findViewById(R.id.rl_member);
		memberLayout.setOnClickListener(this);
		addressLayout = (RelativeLayout) findViewById(R.id.rl_address);
		addressLayout.setOnClickListener(this);

		secretAgreementLayout = (RelativeLayout) findViewById(R.id.rl_nopass);
		secretAgreementLayout.setOnClickListener(this);
		secretText = (TextView) findViewById(R.id.txt_nopass);

		gestureSwitch = (ImageView) findViewById(R.id.img_kaiguan);

		rebuildLayout = (RelativeLayout) findViewById(R.id.rl_rebuild_touxiang);
		changeAvatarLayout = (RelativeLayout) findViewById(R.id.rl_change_touxiang);
		changeAvatarLayout.setOnClickListener(this);
		rebuildLayout.setOnClickListener(this);

		backButton.setOnClickListener(this);
		loginPswLayout.setOnClickListener(this);
		rl5Layout.setOnClickListener(this);
		gestureLayout.setOnClickListener(this);
		backLayout.setOnClickListener(new TouxiangCloseListener(this));
		gestureSwitch.setOnClickListener(this);
		if (isSigned == null || isSigned != true) {
			gestureSwitch.setImageResource(R.drawable.off);
		} else {
			gestureSwitch.setImageResource(R.drawable.on);
		}

		cardLayout = (RelativeLayout) findViewById(R.id.rl_card_touxiang);
		cardLayout.setOnClickListener(this);
		bindCardText = (TextView) findViewById(R.id.txt_bindcard);
		bindCardDetailImage = (ImageView) findViewById(R.id.img_bindcard_detail);

		// Bound to the same view id as `cardLayout`, so both fields refer to one view.
		cardClickLayout = (RelativeLayout) findViewById(R.id.rl_card_touxiang);
		
		addressText = (TextView) findViewById(R.id.txt_address);

		phoneText = (TextView) findViewById(R.id.txt_phone);
		// Masks the middle of the number and requires at least 11 characters, e.g. "13812345678"
		// becomes "138****5678".
		phoneText.setText(mobileNumber.substring(0, 3) + "****"
				+ mobileNumber.substring(7, 11));
		levelText = (TextView) findViewById(R.id.txt_level);
		levelText.setText("V" + vipLevel);
	}

	@Override
	public void onClick(View arg0) {
		// No row reacts until `registerStatus` has been set.
		if(null!=registerStatus){
			switch (arg0.getId()) {
			case R.id.img_kaiguan:
				Boolean isSigned = PreferenceStore.isSigned();
				// Null or false opens the enable dialog; true opens the disable dialog.
				if (isSigned == null || isSigned != true) {
					showOpenGestureDialog();
				} else {
					if(isSigned){
						showCloseGestureDialog();
					}
				}
				break;
			case R.id.imageView1:
			case R.id.rl1_touxiang:
				// Request code 0 is matched in `onActivityResult`, which passes the picked image
				// on to `cropAvatar`.
				Intent intentFromPhotoAlbum = new Intent(
						"android.intent.action.GET_CONTENT");
				intentFromPhotoAlbum.addCategory(Intent.CATEGORY_OPENABLE);
				intentFromPhotoAlbum.setType("image/*");
				intentFromPhotoAlbum.putExtra("return-data", true);
				startActivityForResult(intentFromPhotoAlbum, 0);
				break;
			case R.id.rl_member://会员等级
				Intent intent = new Intent(this, BaseWebViewActivity.class);
				intent.putExtra("url", "/my_level.jsp");
				intent.putExtra("biaoti", "会员等级");
				startActivity(intent);
				break;
			case R.id.rl_address://收货地址
				openAddressPage();
				break;
			case R.id.rl4_touxiang:
				startActivity(new Intent(this, VerifiedActivity.class));
				break;
			case R.id.rl31_touxiang:
				startActivity(new Intent(this, SetpayActivity.class));
				break;
			// 联动账户
			case R.id.rl_card_touxiang:

				// If `getResultObject()` is null the tap does nothing. Register "1" with card "1"
				// opens the card details; register "1" with any other card value opens the first
				// bind step; any other register value shows the prompt dialog.
				if (null != registerStatus.getResultObject()) {
					String register = registerStatus.getResultObject()
							.getLiandongRegister(); // 联动账户 （认证）
					String card = registerStatus.getResultObject()
							.getLiandongBankcard(); // 联动银行卡 （绑卡）

					if (register.equals("1")) {
						// 有卡就显示卡详情列表 没有卡就绑卡
						if (card.equals("1")) {
							startActivity(new Intent(this,
									BankCardInfoActivity.class));
						} else {
							Intent bindCardIntent = new Intent(this,
									BandCardLDFirstActivity.class);
							bindCardIntent.putExtra("realName", realName);
							startActivity(bindCardIntent);
						}
					} else {
						// 注册用户未认证
						new AlertDialog.Builder(this)
								.setMessage("请先开通资金托管账户")
								.setPositiveButton("确定",
										new VerifiedDialogClickListener(this))
								.show();
					}
				}
				break;
			case R.id.rl_nopass:
				Intent agreementIntent = new Intent(this,
						BaseWebViewActivity.class);// 免密协议
				agreementIntent.putExtra("biaoti", "免密协议");
				agreementIntent.putExtra("url", "/secret_agreement.jsp");
				startActivity(agreementIntent);
				break;
			case R.id.rl_rebuild_touxiang:
				
				// Only register flag "1" shows the payment-password reset dialog; any other value
				// shows the prompt with a redirect listener.
				if(null!=registerStatus.getResultObject()){
					String resultCode = registerStatus.getResultObject().getLiandongRegister();
					
					if(resultCode.equals("1")){
						showResetPaymentPasswordDialog();
					}else{
						new AlertDialog.Builder(this)
						.setMessage("请先开通资金托管账户")
						.setPositiveButton("确定",
								new VerifiedRedirectListener(this))
						.show();
					}
				}
				break;
			// 登陆密码
			case R.id.rl_login_psw:
				startActivity(new Intent(this, UpdatepwdActivity.class));
				break;
			case R.id.rl6_touxiang:
				if (PreferenceStore.isSigned()) {
					showVerifyGestureDialog();
				} else {
					BaseHelper.showDialog(this, "提示", "请先打开手势密码开关", 0);
				}
				break;
			case R.id.button_back:
				// Logout clears the stored user, resets the gesture flag only when one is stored,
				// and clears the push alias with an empty string. It then opens `MainActivity`
				// tagged with `from`="touxiang" and finishes this screen.
				PreferenceStore.clearUser();
				if (null != PreferenceStore.isSigned()) {
					PreferenceStore.setSign(false);
				}
				JPushInterface.setAlias(this, "", null);
				showToastLong("退出成功");
				Intent redirectIntent = new Intent(this, MainActivity.class);
				redirectIntent.putExtra("from", "touxiang");
				startActivity(redirectIntent);
				finish();
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Unlike the card row, which tests for "1", this tests only for "0". Any other non-null value,
	 * not just "1", opens the address page.
	 */
	public void openAddressPage(){
		if(null==registerStatus.getResultObject()){
			return;
		}
		if(registerStatus.getResultObject().getLiandongRegister().equals("0")){
			showToastLong("请先开通资金托管账户");
			startActivity(new Intent(this, VerifiedActivity.class));
		}else{
			Intent intent = new Intent(this, BaseWebViewActivity.class);
			intent.putExtra("url", "/addressInfo.jsp");
			intent.putExtra("biaoti","收货地址");
			startActivity(intent);
		}
	}

	/**
	 * The dialog appears only when `registeredMobile` is non-empty. `substring(5)` shows the tail
	 * of the number: "13812345678" yields "345678".
	 */
	public void showResetPaymentPasswordDialog() {
		if (!registeredMobile.equals("")) {
			String message = "\t\t\t\t您可以编辑短信‘GGMM#原密码#新密码’发送至联动优势10690569687修改您的支付密码,支付密码只能是6位数字。"
					+ "\t\t\t\t\t\t\t\t或者点击确认按钮，重置联动账户的支付密码，新密码 将发送至您尾号为"
					+ registeredMobile.substring(5) + "的手机";

			new AlertDialog.Builder(this).setMessage(message)
					.setPositiveButton("确定", new TouxiangDialogConfirmListener(this))
					.setNegativeButton("取消", null).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored.
		if (resultCode == RESULT_OK) {
			getContentResolver();
			if (requestCode == 0) {
				Uri originalUri = data.getData();
				cropAvatar(originalUri);
			} else if (requestCode == 200) {
				// The crop intent sets `return-data`, so the cropped bitmap arrives in the "data"
				// extra rather than as a URI.
				Bitmap temphead = data.getParcelableExtra("data");
				String headBase64 = encodeBitmapToBase64(BitmapUtil.convert(temphead));
				uploadAvatar(headBase64);
			}
		}

	}

	/**
	 * This and the two dialogs below inflate the same layout and reassign `dialogNameText` and
	 * `gestureInput` each time. Those fields therefore always point at the most recently shown
	 * dialog.
	 */
	private void showOpenGestureDialog() {
		LayoutInflater factory = LayoutInflater.from(this);
		final View promptNumView = factory.inflate(R.layout.shoushi_dialog,
				null);
		dialogNameText = (TextView) promptNumView.findViewById(R.id.textView2);
		gestureInput = (EditText) promptNumView.findViewById(R.id.editText1);
		dialogNameText.setText(userName);
		new AlertDialog.Builder(this)
				.setView(promptNumView)
				.setPositiveButton("确定",
						new EnablePasswordSwitchListener(this))
				.setNegativeButton("取消", null).show();
	}

	private void showCloseGestureDialog() {
		LayoutInflater factory = LayoutInflater.from(this);
		final View promptNumView = factory.inflate(R.layout.shoushi_dialog,
				null);
		dialogNameText = (TextView) promptNumView.findViewById(R.id.textView2);
		gestureInput = (EditText) promptNumView.findViewById(R.id.editText1);
		dialogNameText.setText(userName);
		new AlertDialog.Builder(this)
				.setView(promptNumView)
				.setPositiveButton("确定",
						new DisablePasswordSwitchListener(this))
				.setNegativeButton("取消", null).show();
	}

	/**
	 * Posts only the login name to the change-pay-password endpoint; the callback object handles
	 * the reply.
	 */
	public void queryLoginName() {
		String username = loginName;
		Map<String, String> params = new HashMap<String, String>();
		params.put("loginName", username);
		FormPost.post(AppConfig.changePayPasswordUrl, params,
				new ErrorInfoCallback(this));
	}

	private void showVerifyGestureDialog() {
		LayoutInflater factory = LayoutInflater.from(this);
		final View promptNumView = factory.inflate(R.layout.shoushi_dialog,
				null);
		dialogNameText = (TextView) promptNumView.findViewById(R.id.textView2);
		gestureInput = (EditText) promptNumView.findViewById(R.id.editText1);
		dialogNameText.setText(userName);
		new AlertDialog.Builder(this)
				.setView(promptNumView)
				.setPositiveButton("确定",
						new PasswordVerifyRedirectListener(this))
				.setNegativeButton("取消", null).show();
	}

	/**
	 * Posts the Base64 picture together with the stored credentials `u`/`p`.
	 */
	private void uploadAvatar(String base54) {
		String u = loginName;
		String p = loginPassword;
		Map<String, String> params = new HashMap<String, String>();
		params.put("u", u);
		params.put("pic", base54);
		params.put("p", p);

		FormPost.post(AppConfig.memberPicUrl, params,
				new TipInfoCallback(this));
	}

	/**
	 * Requests a 1:1 crop scaled to 120×120 with the bitmap returned inline; request code 200
	 * routes the result back to the upload branch.
	 */
	public void cropAvatar(Uri uri) {
		Intent intent = new Intent();
		intent.setAction("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 120);
		intent.putExtra("outputY", 120);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 200);
	}

	/**
	 * JPEG at quality 90. `Base64.DEFAULT` inserts line breaks in the output. A null bitmap or any
	 * exception returns "". Closing a `ByteArrayOutputStream` has no effect, so the second close
	 * is harmless and `toByteArray` still works after it.
	 */
	public String encodeBitmapToBase64(Bitmap bitmap) {
		String result = "";
		ByteArrayOutputStream baos = null;
		try {
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);

				baos.flush();
				baos.close();

				byte[] bitmapBytes = baos.toByteArray();
				result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);

			}
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			try {
				if (baos != null) {
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * The local copies shadow the fields. The callback receives the status reply, and
	 * `parseRegisterStatus` turns such a reply into a `CheckRegisterStatus`.
	 */
	public void loadAccountInfo() {
		String loginName = this.loginName;
		String loginPassword = this.loginPassword;

		String url = AppConfig.checkRegisterStatusUrl;
		Map<String, String> params = new HashMap<String, String>();
		params.put("u", loginName);
		params.put("p", loginPassword);
		FormPost.post(url, params, new LiandongStatusCallback(
				this));
	}
	
	/**
	 * Sends only the user name, with no password, to the income endpoint.
	 */
	public void refreshRegisterStatus(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("u", userName);
		FormPost.post(AppConfig.incomeUrl, params, new DeliveryAddressCallback(this));
	}

	/**
	 * Builds a new `Moshi` per call; any parse exception yields null.
	 */
	public UserCenter parseUserCenter(String json) {
		UserCenter userCenter = null;
		Moshi moshi = new Moshi.Builder().build();
		JsonAdapter<UserCenter> userAdapter = moshi.adapter(UserCenter.class);
		try {
			userCenter = userAdapter.fromJson(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userCenter;
	}

	/**
	 * Only `IOException` (malformed JSON) is caught and turned into null; Moshi's unchecked
	 * `JsonDataException` for type mismatches reaches the caller.
	 */
	public CheckRegisterStatus parseRegisterStatus(String json) {
		CheckRegisterStatus registerStatus = null;
		Moshi moshi = new Moshi.Builder().build();
		JsonAdapter<CheckRegisterStatus> resultAdapter = moshi
				.adapter(CheckRegisterStatus.class);
		try {
			registerStatus = resultAdapter.fromJson(json);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return registerStatus;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The gesture row is only ever made visible here, never hidden; the status request is
		// repeated on every resume, including the first one after `onCreate`.
		if (PreferenceStore.isSigned()) {
			gestureLayout.setVisibility(View.VISIBLE);
		}
		refreshRegisterStatus();
	}
}

/*
 * Shows one investment project's details, lets the user type an amount, estimates the return and
 * starts the investment flow. onCreate builds the views, posts a request for the project and, when
 * a user is stored, another for the user's account data; each reply goes to a callback class that
 * receives this activity, and the parse methods turn reply text into beans. resultObject,
 * userCenter, projectType, projectStatus and the rates are read by the click, text-change and
 * validation methods but are not assigned by this class's own methods. Most clicks do nothing
 * until resultObject is set. Investing runs checkInvest, then requestInvest, whose callback
 * receives the typed amount.
 */
package com.daltabex.rqt.childactivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.checkRegisterBean.CheckRegisterStatus;
import com.daltabex.bean.descmodle.Description;
import com.daltabex.bean.descmodle.ResultObject;
import com.daltabex.bean.model.User;
import com.daltabex.bean.usercentermodel.UserCenter;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;
import com.daltabex.widget.AfterTextChangedWatcher;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;
import com.umeng.fb.example.proguard.LoadingDialog;
import com.umeng.socialize.ShareAction;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

public class DescriptionActivity extends BaseActivity implements OnClickListener {

	RelativeLayout rootView;
	private int screenHeight = 0;
	private int screenThird = 0;

	ProgressBar progressBar;
	LinearLayout investLayout, descLayout, loanRecordLayout;
	RelativeLayout balanceLayout, backLayout, timerLayout;
	TextView quantouButton, periodView, minNumView, remainView, typeView,
			profitView, investButton, rechargeButton, shareButton;
	TextView investPercentView, balanceView, deadlineView, projectNameView,
			expectedView, timerView;
	LinearLayout lastLayout;

	EditText amountEdit, passwordEdit;
	TextView resultView;
	Dialog dialog;

	CheckRegisterStatus registerStatus;
	UserCenter userCenter;

	DecimalFormat moneyFormat;
	/**
	 * Set from the intent's "from" extra. The value "transfer" switches the detail URL, the
	 * request key, the record URL and the income formula.
	 */
	String fromSource = "";
	long countdown;
	CountDownTimer countdownTimer;

	String projectId, sourceTag, channelTag, remark;
	String projectType, projectStatus;// 标的类型，标的状态
	Double expectedIncome = 0.0;
	Float earnings;// 预期收益
	Double rate3, rate6, rate12, rate24;

	User currentUser;

	ProgressDialog progressDialog;// 提交的时候提示用户
	HttpUtils httpUtils = new HttpUtils();

	/**
	 * Starts at 1, so any whole amount passes the multiple check. A value of 0 makes the one-key
	 * fill do nothing.
	 */
	int step = 1;// 投资金额须为此数的整数倍
	ShareAction shareAction = new ShareAction(this);

	ResultObject resultObject;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RQTApplication.getInstance().registerActivity(this);
		setContentView(R.layout.desc_licai);
		initViews();
		// Any exception while posting the detail request is caught, so the screen still opens. The
		// user-center request is only sent for a stored user.
		try {
			loadDescription();
		} catch (Exception e) {
		}
		if (PreferenceStore.getUser() != null)
			loadUserCenter();
	}

	public void initViews() {

		moneyFormat = new DecimalFormat("###,##0.00");
		currentUser = PreferenceStore.getUser();
		Intent intent = getIntent();
		// Prefixing "" turns a missing extra into the text "null" instead of a null reference, so
		// later equals calls on these strings do not throw.
		projectId = "" + intent.getStringExtra("projectID");
		fromSource = "" + intent.getStringExtra("from");

		// 初始化屏幕以及高度
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		screenThird = screenHeight / 3;
		rootView = (RelativeLayout) findViewById(R.id.activityRootView);

		investLayout = (LinearLayout) findViewById(R.id.ll_touzi);
		shareButton = (TextView) findViewById(R.id.img_share);
		backLayout = (RelativeLayout) findViewById(R.id.back_desc);
		amountEdit = (EditText) findViewById(R.id.edt1);
		expectedView = (TextView) findViewById(R.id.txt_yuqi);
		timerView = (TextView) findViewById(R.id.txt_timer);
		timerLayout = (RelativeLayout) findViewById(R.id.rl_timer);

		investPercentView = (TextView) findViewById(R.id.investPercent);
		balanceLayout = (RelativeLayout) findViewById(R.id.rl_balance);
		// 投资记录按钮
		loanRecordLayout = (LinearLayout) findViewById(R.id.loanrecord);
		loanRecordLayout.setOnClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.desc_lv_progressBar1);
		deadlineView = (TextView) findViewById(R.id.txt_qixian);
		projectNameView = (TextView) findViewById(R.id.projectname);
		periodView = (TextView) findViewById(R.id.desc_lv_period);
		minNumView = (TextView) findViewById(R.id.desc_lv_minnum);
		remainView = (TextView) findViewById(R.id.shengyu_desc);
		typeView = (TextView) findViewById(R.id.type_desc);
		profitView = (TextView) findViewById(R.id.txt_shouyi_desc);
		investButton = (TextView) findViewById(R.id.txt_touzi);
		descLayout = (LinearLayout) findViewById(R.id.ll_desc);
		lastLayout = (LinearLayout) findViewById(R.id.ll_last);

		// 可用余额
		balanceView = (TextView) findViewById(R.id.desc_balance);

		// 一键全投
		quantouButton = (TextView) findViewById(R.id.yjquantou);
		quantouButton.setOnClickListener(this);
		descLayout.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		investButton.setOnClickListener(this);
		rechargeButton = (TextView) findViewById(R.id.txt_recharge);
		rechargeButton.setOnClickListener(this);

		// 为部分控件设置事件监听
		amountEdit.setOnClickListener(new ContributionClickListener(this));
		amountEdit
				.setOnFocusChangeListener(new DescriptionFocusListener(this));
		// Recomputes the estimate on every edit of the amount box, including edits made by the
		// one-key fill.
		amountEdit.addTextChangedListener(new AfterTextChangedWatcher(this::updateExpectedIncome));

	}

	public void checkBalanceDialog() {
		// Shows the appointment dialog unless a record is stored for this project whose project id
		// and user id both match the current project and the logged-in user. When a record exists,
		// a stored user is required, because its user id is compared.
		if (PreferenceStore.getUserProject(projectId) == null) {
			showBalanceDialog();
		} else if (!PreferenceStore.getUserProject(projectId).getProjectId()
				.equals(projectId)
				|| !PreferenceStore.getUserProject(projectId).getUserId()
						.equals(PreferenceStore.getUser().getUserId())) {
			showBalanceDialog();
		}
	}

	/**
	 * 约标提示dialog
	 */
	public void showBalanceDialog() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.layout_yuebiao, null);
		LinearLayout cancleLayout = (LinearLayout) view
				.findViewById(R.id.linear_cancle);
		cancleLayout.setOnClickListener(this);
		// The password box and result text are kept in fields so that submitPassword can read
		// them. They are rebound on each call, and the dialog field is what the cancel click
		// dismisses.
		passwordEdit = (EditText) view.findViewById(R.id.editText1);
		resultView = (TextView) view.findViewById(R.id.result);
		Button kefuButton = (Button) view.findViewById(R.id.btn1);
		kefuButton.setOnClickListener(this);
		Button passwordButton = (Button) view.findViewById(R.id.btn2);
		passwordButton.setOnClickListener(this);
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setOnClickListener(this);
		dialog = new AlertDialog.Builder(this).setView(view).show();
	}

	/*
	 * 计算预期收益
	 */
	public void updateExpectedIncome() {

		// Does nothing until project details are present. An empty box counts as 0. Text that does
		// not parse as a number, such as ".", ends the update and leaves the old estimate on
		// screen.
		if (resultObject != null) {

			String amount = "" + amountEdit.getText().toString();
			String period = resultObject.getLoanPeriod();
			amount = amount.equals("") ? "0" : amount;
			try {
				Double.valueOf(amount);
			} catch (NumberFormatException e) {
				return;
			}
			// Only for project type "122": expectedIncome becomes the amount times the stored rate
			// for a period of 3, 6, 12 or 24. Any other period leaves it unchanged.
			if ((amount != "") && (period != null)
					&& projectType.equals("122")) {
				if (period.equals("3")) {
					expectedIncome = Double.valueOf(amount)
							* rate3;
				} else if (period.equals("6")) {
					expectedIncome = Double.valueOf(amount)
							* rate6;
				} else if (period.equals("12")) {
					expectedIncome = Double.valueOf(amount)
							* rate12;
				} else if (period.equals("24")) {
					expectedIncome = Double.valueOf(amount)
							* rate24;
				}

			}
			if (amount != "" && resultObject.getLoanPeriod() != null) {
				balanceLayout.setVisibility(View.VISIBLE);
				Double rate = Double.valueOf(resultObject
						.getLoanRate()) / 100;
				Double amountMoney = Double.valueOf(amount);
				Double num = Double.valueOf(period);
				Double countMonth = 0.0;
				// The loan rate is a yearly percentage. Transfers treat the period as days in
				// 30-day months: 12%, 10000 and 90 give 0.12*10000*90/30/12 = 300. Type "111"
				// treats the period as days of a 365-day year: a period of 30 gives 98.63.
				// Otherwise the period is in months: 3 gives 300.
				if (fromSource.equals("transfer")) {
					countMonth = rate * amountMoney * num / 30 / 12;
				} else if (projectType.equals("111")) {
					countMonth = rate * amountMoney * num / 365;
				} else {
					countMonth = rate * amountMoney * num / 12;
				}

				NumberFormat nf = NumberFormat.getNumberInstance();
				nf.setMaximumFractionDigits(2);
				expectedView.setText("预期收益:" + nf.format(countMonth) + "元");
				// 返回值保留两位小数不round 只舍
				float flo = (float) ((int) (countMonth * 100)) / 100;
				earnings = flo;
			}

		}
	}

	@SuppressWarnings("unchecked")
	public void loadDescription() {
		String url;
		String type;
		// Transfer projects use their own URL, send the id under "projectId" rather than "k", and
		// hide the deadline text.
		if (fromSource.equals("transfer")) {
			url = AppConfig.transferVloanUrl;
			type = "projectId";
			deadlineView.setVisibility(View.GONE);
		} else {
			url = AppConfig.loanVloanUrl;
			type = "k";
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put(type, projectId);
		// The loading dialog is shown before posting, and DescriptionInfoCallback gets the reply.
		LoadingDialog.show(this);
		FormPost.post(url, params,
				new DescriptionInfoCallback(this));

	}

	@Override
	public void onClick(View v) {
		// Back is handled before the resultObject check so that it works while details are still
		// loading. Every other click is ignored until resultObject is set.
		if (v.getId() == R.id.back_desc) {
			finish();
			return;
		}
		if (resultObject != null) {
			Intent intent = null;
			switch (v.getId()) {
			case R.id.title:
				intent = new Intent(DescriptionActivity.this,
						BaseWebViewActivity.class);
				intent.putExtra("biaoti", "约标");
				intent.putExtra("url", "/date_project.jsp");
				startActivity(intent);
				break;
			case R.id.txt_kefu:
				startActivity(new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:4000000000")));
				break;
			case R.id.back_desc:
				finish();
				break;
			case R.id.img_share:
				if (PreferenceStore.getUser() == null)
					startActivity(new Intent(DescriptionActivity.this,
							UserLoginActivity.class));
				else {
					intent = new Intent(DescriptionActivity.this,
							BaseShareActivity.class);
					intent.putExtra("title", "金橙，专业理财服务平台");
					intent.putExtra("content", "金橙金闪闪的项目又上线了，我正在投资"
							+ resultObject.getProjectName() + "，幸福一定要和小伙伴们分享，你也快来吧");
					intent.putExtra("url", AppConfig.projectContentPage
							+ projectId);
					intent.putExtra("iconUrl", AppConfig.logoImageUrl);
					startActivity(intent);
				}
				break;
			case R.id.ll_desc:// 项目信息
				intent = new Intent(DescriptionActivity.this,
						MoreActivity.class);
				intent.putExtra("resultObject", resultObject);
				intent.putExtra("from", fromSource);
				// currentUser is read once in initViews, so a login made after this screen opened
				// does not add the user center here.
				if (currentUser != null) {
					intent.putExtra("center", userCenter);
				}
				startActivity(intent);
				break;
			case R.id.loanrecord:// 投资记录
				intent = new Intent(DescriptionActivity.this,
						LoanRecordActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("k", resultObject.getProjectID());
				bundle.putString("title", "投资记录");
				if (fromSource.equals("transfer"))
					bundle.putString("url", AppConfig.transferRecordUrl);
				else
					bundle.putString("url", AppConfig.loanRecordUrl);
				bundle.putString("from", fromSource);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			case R.id.txt_recharge:// 去充值
				if (PreferenceStore.getUser() != null) {
					goRecharge();
				} else {
					Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
					startActivity(new Intent(this, UserLoginActivity.class));
				}
				break;
			case R.id.yjquantou:// 一键全投
				// Fills the largest amount not above the balance that equals the minimum plus
				// whole steps. With a balance of 1030, a minimum of 100 and a step of 50:
				// floor(930/50) = 18, so 18*50 + 100 = 1000. Below the minimum, only whole steps
				// are taken, so a balance of 80 gives 50. The int cast drops any fraction.
				if (userCenter != null) {
					Double userBalance = Double.valueOf(userCenter
							.getResultObject().getB());
					Double minNum = Double.valueOf(resultObject
							.getProjectMinNum());
					if (step != 0) {
						int temp = 0;
						if (userBalance >= minNum) {
							// 判断 可用余额是否大于等于最小投资金额
							temp = (int) (Math.floor((userBalance - minNum) / step)
									* step + minNum);
						} else {
							temp = (int) (Math.floor(userBalance / step) * step);
						}
						amountEdit.setText("" + temp);
					}
				}
				break;
			case R.id.txt_touzi:
				if (PreferenceStore.getUser() == null) {
					Toast.makeText(getApplicationContext(), "请先登录",
							Toast.LENGTH_SHORT).show();
					intent = new Intent(DescriptionActivity.this,
							UserLoginActivity.class);
					intent.putExtra("from_invest", "from_invest");
					startActivity(intent);
				} else {
					if (projectId != null) {
						try {
							checkInvest();
						} catch (Exception e) {
							Toast.makeText(getApplicationContext(), "请输入正确的投资金额",
									Toast.LENGTH_SHORT).show();
						}
					}
				}
				break;
			case R.id.linear_cancle:// 关闭约标dialog
				// dialog is only set by showBalanceDialog, whose views carry this id.
				dialog.dismiss();
				break;
			case R.id.btn1:// 联系客服
				startActivity(new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:4000000000")));
				break;
			case R.id.btn2:// 提交密码
				submitPassword();
				break;

			default:
				break;
			}
		}
	}

	/*
	 * 约标密码验证
	 */
	@SuppressWarnings("unchecked")
	public void submitPassword() {
		// An empty password only shows the prompt. Otherwise the project id and password are
		// posted, and DescriptionBidCallback gets the reply.
		String password = "" + passwordEdit.getText().toString();
		if (password.equals("")) {
			resultView.setText("请输入投标密码!致电客服约标,约标成功后可获得投标密码");
		} else {
			Map<String, String> map = new HashMap<String, String>();
			map.put("projectId", projectId);
			map.put("password", password);
			FormPost.post(AppConfig.checkContributionPwdUrl,
					map, new DescriptionBidCallback(this));

		}
	}

	/**
	 * Posts only a fixed sign type to the proportion URL. DescriptionRateCallback handles the
	 * reply.
	 */
	@SuppressWarnings("unchecked")
	public void requestSign() {

		Map<String, String> params = new HashMap<String, String>();
		params.put("sign_type", "MD5");

		FormPost.post(AppConfig.withInvestmentProportionUrl,
				params, new DescriptionRateCallback(this));

	}

	/**
	 * 状态条控制
	 */
	@SuppressLint("NewApi")
	public void updateStatusView() {
		// projectStatus must hold an integer string, because Integer.valueOf throws otherwise.
		// Status 2 is the only case that keeps the invest button's listener and the amount box and
		// shows the remaining and timer views. The listed closed states disable both. Any other
		// status changes nothing beyond showing the bottom layout.
		lastLayout.setVisibility(View.VISIBLE);

		switch (Integer.valueOf(projectStatus)) {
		case 3:
		case 6:
			investButton.setText("流标");
			investButton.setBackgroundResource(R.drawable.shape_manbiao);
			investButton.setOnClickListener(null);
			amountEdit.setEnabled(false);
			break;
		case 4:
		case 7:
			investButton.setText("已结清");
			investButton.setBackgroundResource(R.drawable.shape_manbiao);
			investButton.setOnClickListener(null);
			amountEdit.setEnabled(false);
			break;
		case 2:
			remainView.setVisibility(View.VISIBLE);
			timerLayout.setVisibility(View.VISIBLE);
			investButton.setText("马上赚钱");
			investButton.setBackgroundResource(R.drawable.shape);
			break;

		case 5:
		case 12:
			investButton.setText("还款中");
			investButton.setBackgroundResource(R.drawable.shape_manbiao);
			investButton.setOnClickListener(null);
			amountEdit.setEnabled(false);
			break;

		case 9:
			investButton.setText("敬请期待");
			investButton.setBackgroundResource(R.drawable.shape_manbiao);
			investButton.setOnClickListener(null);
			amountEdit.setEnabled(false);
			break;
		default:
			break;
		}
	}

	/**
	 * The argument is in seconds: it is multiplied by 1000, so 90 gives a 90000 ms timer ticking
	 * every second. Any running timer is cancelled first, so only one timer updates the views.
	 */
	@SuppressLint("NewApi")
	void startCountdown(long millisInFuture) {
		if (countdownTimer != null)
			countdownTimer.cancel();
		countdownTimer = new DescriptionCountdownTimer(
				this, 1000 * millisInFuture, 1000);
		countdownTimer.start();
	}

	/**
	 * Checks run in this order: empty text, below the minimum, above the maximum (only when a
	 * maximum is given), then the step multiple. An amount below the minimum is still accepted
	 * when the minimum is at least the remaining balance, so a remainder of 60 under a 100 minimum
	 * can be taken; that path skips the maximum and step checks. With a step of 100, 250 % 100 =
	 * 50, so 250 is rejected. Non-numeric text throws NumberFormatException, which onClick turns
	 * into a toast.
	 */
	public void checkInvest() {
		final String amount = "" + amountEdit.getText().toString();
		if ("".equals(amount)) {
			Toast.makeText(getApplicationContext(), "请输入正确的投资金额",
					Toast.LENGTH_SHORT).show();
		} else if (Double.valueOf(amount) < Double.valueOf(resultObject
				.getProjectMinNum())) {
			if (Double.valueOf(resultObject.getProjectMinNum()) >= Double
					.valueOf(resultObject.getProjectBalance())) {
				progressDialog = ProgressDialog.show(this, null,
						"正在请求数据，请稍等", true, false);
				requestInvest();
			} else {
				Toast.makeText(
						getApplicationContext(),
						"投资金额不能低于" + resultObject.getProjectMinNum(),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			if (resultObject.getProjectMaxNum() != null
					&& !resultObject.getProjectMaxNum().equals("")) {
				if (Double.valueOf(amount) > Double.valueOf(resultObject
						.getProjectMaxNum())) {
					Toast.makeText(getApplicationContext(),
							"投资金额不能高于" + resultObject.getProjectMaxNum(),
							Toast.LENGTH_SHORT).show();
				} else if (Double.valueOf(amount) % step != 0) {
					Toast.makeText(getApplicationContext(), "投资金额需为" + step
							+ "的整数倍", Toast.LENGTH_SHORT).show();
				} else {
					progressDialog = ProgressDialog.show(this, null,
							"正在请求数据，请稍等", true, false);
					requestInvest();
				}
			} else {
				if (Double.valueOf(amount) % step != 0) {
					Toast.makeText(getApplicationContext(), "投资金额需为" + step
							+ "的整数倍", Toast.LENGTH_SHORT).show();
				} else {
					progressDialog = ProgressDialog.show(this, null,
							"正在请求数据，请稍等", true, false);
					requestInvest();
				}
			}
		}
	}

	public void requestInvest() {
		// Posts the stored username and password to the registration-status URL. The amount read
		// now is handed to DescriptionRechargeCheckCallback along with the reply.
		String amount = "" + amountEdit.getText().toString();
		String u = PreferenceStore.getUser().getUsername();
		String p = PreferenceStore.getUser().getPassword();

		String url = AppConfig.checkRegisterStatusUrl;
		Map<String, String> map = new HashMap<String, String>();
		map.put("u", u);
		map.put("p", p);
		FormPost.post(url, map,
				new DescriptionRechargeCheckCallback(this, amount));
	}

	// 开通支付
	@SuppressWarnings("unchecked")
	public void requestPayment() {
		// Posts the login name with a fixed payment code, return address and sign type.
		// DescriptionOpenPaymentCallback handles the reply.
		String loginName = PreferenceStore.getUser().getUsername();

		Map<String, String> params = new HashMap<String, String>();
		params.put("loginName", loginName);
		params.put("payment", "ZKJP0700");
		params.put("retUrl", "http://success");
		params.put("sign_type", "MD5");

		FormPost.post(AppConfig.umpOpenPaymentUrl, params,
				new DescriptionOpenPaymentCallback(this));
	}

	/**
	 * 去充值
	 */
	public void goRecharge() {
		// Sends the same status request as requestInvest, but the reply goes to
		// AccountCheckCallback and no amount is passed.
		String u = PreferenceStore.getUser().getUsername();
		String p = PreferenceStore.getUser().getPassword();
		String url = AppConfig.checkRegisterStatusUrl;
		Map<String, String> map = new HashMap<String, String>();
		map.put("u", u);
		map.put("p", p);
		FormPost.post(url, map, new AccountCheckCallback(this));
	}

	/**
	 * 投资下一步
	 */
	public void goInvestNext() {
		// Proceeds only once updateExpectedIncome has set earnings. The same values are sent both
		// as separate bundle strings and inside a HashMap passed as a Serializable extra, with the
		// whole resultObject alongside.
		if (earnings != null) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("project_name", resultObject.getProjectName());
			map.put("investMoney", amountEdit.getText().toString());
			map.put("period", resultObject.getLoanPeriod());
			map.put("come", "" + earnings);
			map.put("project_type", resultObject.getProjectType());
			map.put("from", fromSource);
			Intent intent = new Intent(DescriptionActivity.this,
					InvestNextActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("projectID", projectId);
			bundle.putString("investMoney", "" + amountEdit.getText().toString());
			bundle.putString("come", "" + earnings);
			bundle.putString("from", fromSource);
			bundle.putString("period", resultObject.getLoanPeriod());
			bundle.putString("project_type", resultObject.getProjectType());
			bundle.putSerializable("map", (Serializable) map);
			bundle.putSerializable("resultObject", resultObject);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	/**
	 * 加载userCenter
	 * */
	@SuppressWarnings("unchecked")
	public void loadUserCenter() {
		// Needs a stored user. Only the username is posted to the income URL.
		String u = PreferenceStore.getUser().getUsername();
		Map<String, String> params = new HashMap<String, String>();
		params.put("u", u);
		FormPost.post(AppConfig.incomeUrl, params,
				new DescriptionBalanceCallback(this));
	}

	/**
	 * 项目详情解析
	 */
	public Description parseDescription(String string) {
		// Builds a new Moshi adapter on each call. Any parse error is printed and null is
		// returned, so callers must handle null.
		JsonAdapter<Description> projectJsonAdapter = new Moshi.Builder()
				.build().adapter(Description.class);
		Description projectInfo = null;
		try {
			projectInfo = projectJsonAdapter.fromJson(string);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return projectInfo;
	}

	/**
	 * 检测注册状态解析
	 */
	public CheckRegisterStatus parseRegisterStatus(String string) {
		// Follows the same pattern as parseDescription: a parse error gives null.
		JsonAdapter<CheckRegisterStatus> projectJsonAdapter = new Moshi.Builder()
				.build().adapter(CheckRegisterStatus.class);
		CheckRegisterStatus registerStatus = null;
		try {
			registerStatus = projectJsonAdapter.fromJson(string);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return registerStatus;
	}

	/**
	 * userCenter解析
	 * */
	final UserCenter parseUserCenter(String json) {
		// Unlike the two Moshi parsers, this method does not catch Gson errors, so they reach the
		// caller.
		Gson gson = new Gson();
		UserCenter userCenter = gson.fromJson(json, UserCenter.class);
		return userCenter;
	}

	@Override
	public void onDestroy() {
		// Stops the timer so it does not keep ticking against the views of a destroyed screen.
		if (countdownTimer != null)
			countdownTimer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the first display sends this request twice.
		// Later resumes refresh the user center.
		if (PreferenceStore.getUser() != null)
			loadUserCenter();
	}

}

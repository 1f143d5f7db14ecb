/*
 * Shows one project's detail page in a WebView and drives investing in it: the user types an
 * amount, sees the expected income update on each edit, and taps invest. onCreate reads the
 * project, user-center data and source flag from the intent in initViews, starts server requests
 * whose replies go to the More*Callback classes, sets the invest button from the project status,
 * and picks the detail page by source and project type. Tapping invest runs validateInvestAmount,
 * then checkAccountAndInvest, which leads to account opening, card binding, fast payment,
 * recharge, or InvestNextActivity through openInvestConfirm. The fields project, userCenter,
 * registerStatus, multiple and expectedIncome carry state between these steps.
 */
package com.daltabex.rqt.childactivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.checkRegisterBean.CheckRegisterStatus;
import com.daltabex.bean.descmodle.ResultObject;
import com.daltabex.bean.model.User;
import com.daltabex.bean.model.UserYueBiao;
import com.daltabex.bean.usercentermodel.UserCenter;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;
import com.daltabex.widget.AfterTextChangedWatcher;
import com.google.gson.Gson;
import com.umeng.fb.example.proguard.FormPost;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

/**
 *详情Activity
 *
 */
public class MoreActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * backButton, not backLayout, gets the close listener in initViews.
	 */
	LinearLayout backLayout, backButton;
	WebView webView;
	EditText investAmountField;
	/**
	 * Set in initViews with the pattern ###,##0.00, so 1234.5 would format as 1,234.50.
	 */
	DecimalFormat amountFormat;
	UserCenter userCenter;
	/**
	 * Holds the bid-password dialog built in showPasswordDialog, so the cancel view's click can
	 * dismiss it.
	 */
	Dialog dialog;
	User currentUser;
	Button investButton;
	/**
	 * passwordField and resultText belong to the dialog layout and stay null until
	 * showPasswordDialog inflates it.
	 */
	EditText passwordField;
	TextView rechargeText, overdueText, balanceText, maxInvestText, resultText;
	RelativeLayout balanceLayout;

	/**
	 * 详请中需要投资的项目对象
	 */
	ResultObject project;
	/**
	 * 项目ID与项目类型
	 */
	String projectId, projectType;

	/**
	 * 项目投资金额的递增幅度
	 */
	int multiple = 1;

	/**
	 * 预期收益率;
	 */
	Double rate3Months = 0d, rate6Months = 0d, rate12Months = 0d, rate24Months = 0d;

	/**
	 * Set in updateExpectedIncome only for type 122 projects, as amount times the rate for the
	 * loan period; the displayed income is computed separately from the project's loan rate.
	 */
	Double profit = 0d;

	/**
	 * 预期收益;
	 */
	Float expectedIncome;

	/**
	 * 服务器返回的注册状态对象;
	 */
	CheckRegisterStatus registerStatus;
	/**
	 * 本次访问的来源标识;transfer为转让标
	 */
	String fromSource;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RQTApplication.getInstance().registerActivity(this);

		setContentView(R.layout.more);
		// Any exception thrown in initViews is caught and dropped, so the steps below run with
		// whichever fields were bound before it.
		try {
			initViews();
		} catch (Exception e) {
		}
		// currentUser comes from PreferenceStore in initViews; with no logged-in user no
		// register-status request is sent.
		if (currentUser != null) {
			loadUserBalance();
		}
		// Sent whether or not a user is logged in.
		requestAuthToken();
		// Must run after initViews, since it reads project.getStatus() and changes investButton
		// and investAmountField.
		updateInvestButton();

		// The page is chosen from this base URL: a transfer source gets the transfer page,
		// otherwise type 131 gets the new-project page and any other type the generic page; each
		// gets the project id and type as query parameters.
		String url = AppConfig.rqbBaseUrl;

		// 具体使用哪个HTML显示页面跟传过来的数值判定
		if (fromSource.equals("transfer")) {
			url += "/transfer_project_details.jsp?id=" + projectId
					+ "&projectType=" + projectType;
		} else {
			if (project.getProjectType().equals("131")) {
				url += "/new_project_details.jsp?id=" + projectId
						+ "&projectType=" + projectType;
			} else {
				url += "/project_other_details.jsp?id=" + projectId
						+ "&projectType=" + projectType;
			}
		}
		Log.e("more", url);
		// JavaScript was enabled in initViews before this load.
		webView.loadUrl(url);
	}

	/**
	 * 绑定控件,并初始化相应数据
	 */
	public void initViews() {

		// Every later method relies on project being set here; a missing "resultObject" extra
		// makes project.getMultiple() throw, and onCreate catches that.
		Intent intent = getIntent();
		project = (ResultObject) intent.getSerializableExtra("resultObject");
		userCenter = (UserCenter) intent.getSerializableExtra("center");
		fromSource = intent.getStringExtra("from");
		// multiple is the investing step: a typed amount must be a whole multiple of it, and the
		// one-tap full amount is rounded down to it.
		multiple = project.getMultiple();

		currentUser = PreferenceStore.getUser();
		/** 金额显示格式化器 */
		amountFormat = new DecimalFormat("###,##0.00");
		projectId = project.getProjectID();
		projectType = project.getProjectType();

		// 返回
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		backButton = (LinearLayout) findViewById(R.id.img_back);
		backButton.setOnClickListener(new MoreCloseClickListener(this));
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		investAmountField = (EditText) findViewById(R.id.edt1);

		investButton = (Button) findViewById(R.id.txt_touzi);
		investButton.setOnClickListener(this);
		rechargeText = (TextView) findViewById(R.id.txt_recharge);
		rechargeText.setOnClickListener(this);

		overdueText = (TextView) findViewById(R.id.txt_yuqi);
		balanceText = (TextView) findViewById(R.id.desc_balance);

		balanceLayout = (RelativeLayout) findViewById(R.id.rl_balance);
		maxInvestText = (TextView) findViewById(R.id.yjquantou);
		maxInvestText.setOnClickListener(this);

		// Without userCenter the balance line keeps its layout text and the one-tap full amount
		// does nothing.
		if (userCenter != null) {
			balanceText.setText("当前余额"
					+ userCenter.getResultObject().getB() + "元");
		}
		investAmountField.setHint("投资上限" + project.getProjectMaxNum() + "元");
		investAmountField.setTextSize(16);
		// Type 131 projects hide the expected-income text.
		if (projectType.equals("131")) {
			overdueText.setVisibility(View.GONE);
		}

		investAmountField.setOnClickListener(new MoreContributionClickListener(
				this));
		investAmountField.setOnFocusChangeListener(new MoreFocusChangeListener(
				this));
		// Each text change calls updateExpectedIncome, so the income line follows the amount as it
		// is typed.
		investAmountField
				.addTextChangedListener(new AfterTextChangedWatcher(this::updateExpectedIncome));
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// Reached from the bid-password dialog title; BaseWebViewActivity gets a page title and a
		// relative page path.
		case R.id.title:
			Intent intent = new Intent(this, BaseWebViewActivity.class);
			intent.putExtra("biaoti", "约标");
			intent.putExtra("url", "/date_project.jsp");
			startActivity(intent);
			break;

		case R.id.txt_recharge:
			if(currentUser != null){
				// With a logged-in user but no register status yet, the tap does nothing.
				if (registerStatus != null) {
					goToRecharge();
				}
			}else {
				Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
				Intent intent2 = new Intent(this, UserLoginActivity.class);
				startActivity(intent2);
			}
			break;

		case R.id.yjquantou:
			if (userCenter == null) {
				break;
			}
			// Balance and minimum are parsed from strings, so a non-numeric value throws
			// NumberFormatException here.
			Double balance = Double.valueOf(userCenter.getResultObject().getB());
			Double minContribution = Double.valueOf(project.getProjectMinNum());
			int amount;
			// 取不超过余额的递增幅度整数倍
			if (balance >= minContribution) {
				// With balance 1050, minimum 100 and step 100: up = (1050 - 100) / 100 = 9, amount
				// = 100 + 9 * 100 = 1000. With balance 80, minimum 100 and step 50, the else
				// branch gives (int)(80 / 50) * 50 = 50.
				int up = (int) ((balance - minContribution) / multiple);
				amount = (int) ((minContribution + up * multiple));
			} else {
				amount = (int) (balance / multiple) * multiple;
			}
			investAmountField.setText("" + amount);
			break;

		case R.id.txt_touzi:
			if (currentUser != null) {
				// Parse errors in the amount, such as non-numeric text, surface here as a long
				// toast with the exception text.
				try {
					validateInvestAmount();
				} catch (Exception e) {
					showToastLong(e + "");
				}
			} else {
				Toast.makeText(getApplicationContext(), "请先登录",
						Toast.LENGTH_SHORT).show();
				Intent intent1 = new Intent(this, UserLoginActivity.class);
				intent1.putExtra("from_invest", "from_invest");
				startActivity(intent1);
			}
			break;

		case R.id.linear_cancle:
			// dialog is set only by showPasswordDialog, whose layout holds linear_cancle, btn1 and
			// btn2.
			dialog.dismiss();
			break;

		case R.id.btn1:
			// Dials the fixed service number offered in the bid-password dialog; ACTION_CALL
			// places the call directly, so it needs the CALL_PHONE permission.
			Intent intentCall = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:4000000000"));
			startActivity(intentCall);
			break;

		case R.id.btn2:
			submitBidPassword();
			break;
		}
	}

	/**
	 * 查询本地记录是否需要弹出约标密码对话框
	 */
	public void showPasswordDialogIfNeeded() {
		// The dialog appears only when PreferenceStore holds no UserYueBiao for this project id.
		UserYueBiao yuebiao=PreferenceStore.getUserProject(project.getProjectID());
		if (yuebiao == null) {
			showPasswordDialog();
		}
	}

	/**
	 * @see #showPasswordDialogIfNeeded()
	 */
	public void showPasswordDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);

		View layout = inflater.inflate(R.layout.layout_yuebiao, null);
		LinearLayout linear_yuebiao = (LinearLayout) layout
				.findViewById(R.id.linear_cancle);
		// 绑定"约标"对话框上的取消按钮;
		linear_yuebiao.setOnClickListener(this);
		passwordField = (EditText) layout.findViewById(R.id.editText1);
		resultText = (TextView) layout.findViewById(R.id.result);

		Button dianhua = (Button) layout.findViewById(R.id.btn1);
		dianhua.setOnClickListener(this);

		Button tij = (Button) layout.findViewById(R.id.btn2);
		tij.setOnClickListener(this);
		TextView title = (TextView) layout.findViewById(R.id.title);
		title.setOnClickListener(this);
		// The activity listens for every dialog control and onClick routes them by id; the dialog
		// is kept for the cancel case.
		dialog = new AlertDialog.Builder(this).setView(layout).show();
	}

	/**
	 * 提交约标密码;结果由回调处理
	 *
	 */
	public void submitBidPassword() {
		// Only emptiness is checked here; the empty-case message shows inside the dialog, and the
		// server check's reply goes to MoreBidCallback.
		String password = passwordField.getText().toString() + "";
		if (password.equals("")) {
			resultText.setText("请输入投标密码!致电客服约标,约标成功后可获得投标密码");
		} else {
			Map<String, String> params = new HashMap<String, String>();
			params.put("projectId", project.getProjectID());
			params.put("password", password);
			// 校验约标密码
			FormPost.post(AppConfig.checkContributionPwdUrl,
					params, new MoreBidCallback(this));
		}
	}

	/**
	 * 向服务端发起请求,结果由回调处理;
	 *
	 * 请求参数： sign_type:字符串，签名类型，MD5
	 */
	public void requestAuthToken() {

		// Sends only sign_type; MoreRateCallback handles the reply.
		Map<String, String> map = new HashMap<String, String>();
		map.put("sign_type", "MD5");

		FormPost.post(AppConfig.withInvestmentProportionUrl, map,
				new MoreRateCallback(this));
	}

	/**
	 * 更新投资按钮
	 */
	public void updateInvestButton() {
		// status is parsed from a string, so a non-numeric status throws here. Status 2 keeps the
		// button active; 3 and 6, 4 and 7, 5 and 12, and 9 each set their own label and
		// background, remove the click listener and lock the amount field; any other status leaves
		// the layout's button untouched.
		int status = Integer.valueOf(project.getStatus());
		switch (status) {
		case 2:
			investButton.setText("马上赚钱");
			investButton.setBackgroundResource(R.drawable.shape);
			break;
		case 3:
		case 6:
			investButton.setText("流标");
			investButton.setBackgroundResource(R.drawable.shape_manbiao);
			investButton.setOnClickListener(null);
			investAmountField.setEnabled(false);
			break;
		case 4:
		case 7:
			investButton.setText("已结清");
			investButton.setBackgroundResource(R.drawable.shape_manbiao);
			investButton.setOnClickListener(null);
			investAmountField.setEnabled(false);
			break;
		case 5:
		case 12:
			investButton.setText("还款中");
			investButton.setBackgroundResource(R.drawable.shape_manbiao);
			investButton.setOnClickListener(null);
			investAmountField.setEnabled(false);
			break;
		case 9:
			investButton.setText("敬请期待");
			investButton.setBackgroundResource(R.drawable.shape_manbiao);
			investButton.setOnClickListener(null);
			investAmountField.setEnabled(false);
			break;
		}
	}

	/**
	 * 验证用户的投资额度是否正确
	 */
	public void validateInvestAmount() {
		// Checks run in order: empty input, below the minimum, not a multiple of the step; only an
		// amount passing them reaches checkAccountAndInvest, and the below-minimum branch never
		// reaches the multiple check.
		String contribution = investAmountField.getText().toString() + "";
		if ("".equals(contribution)) {
			Toast.makeText(getApplicationContext(), "请填写完整", Toast.LENGTH_SHORT)
					.show();
		}
		else if (Double.valueOf(contribution) < Double.valueOf(project.getProjectMinNum())){
			// 如果最小投资金额不低于项目剩余金额,就直接进行投资
			if (Double.valueOf(project.getProjectMinNum()) >= Double
					.valueOf(project.getProjectBalance())) {
				// An amount below the minimum passes when the minimum is at least the remaining
				// project balance, through the same account, card and balance checks.
				checkAccountAndInvest();
			} else
				Toast.makeText(getApplicationContext(),
						"投资金额不能低于" + project.getProjectMinNum(),
						Toast.LENGTH_SHORT).show();
		} else if ((Double.valueOf(contribution) % multiple != 0)) {
			// With step 100, an amount of 250 lands here since 250 % 100 = 50.
			Toast.makeText(getApplicationContext(),
					"投资金额需为" + multiple + "的整数倍", Toast.LENGTH_SHORT).show();
		} else {
			checkAccountAndInvest();
		}
	}

	/**
	 * 检查开户、绑卡及快捷支付状态后进行投资
	 */
	public void checkAccountAndInvest() {
		// Gates run in order: account opened, bank card bound, fast payment on, then enough
		// balance; the first unmet one decides the next screen. A flag counts as met only when it
		// equals "1", and a null fast-payment flag counts as off.
		String contribution = investAmountField.getText().toString() + "";

		if (!registerStatus.getResultObject().getLiandongRegister()
				.equals("1")) {
			Intent intent = new Intent(this, VerifiedActivity.class);
			startActivity(intent);
		} else if (!registerStatus.getResultObject().getLiandongBankcard()
				.equals("1")) {
			Intent intent = new Intent(this, BandCardLDFirstActivity.class);
			startActivity(intent);
		} else {
			if ((registerStatus.getResultObject().getIsOpenFastPayment() != null)
					&& registerStatus.getResultObject().getIsOpenFastPayment()
							.equals("1")) {
				/** 投资金额大于余额 */
				if (Double.valueOf(contribution) > Double.valueOf(userCenter
						.getResultObject().getB())) {
					// Shortfall example: amount 1000 with balance 600 gives 400.0, shown as
					// 还差400.0元 and passed to MoreRechargeDialogListener.
					Double balance = Double.valueOf(contribution)
							- Double.valueOf(userCenter.getResultObject()
									.getB());
					String msg = "本次购买还差" + balance + "元,去充值?";
					new AlertDialog.Builder(this).setTitle("温馨提示")
							.setMessage(msg)
							.setPositiveButton("确定", new MoreRechargeDialogListener(this,balance))
							.setNegativeButton("取消", null).show();
				} else {
					openInvestConfirm();
				}
			} else {
				requestFastPayment();
			}

		}
	}

	/**
	 * 请求开通联动快捷支付
	 */
	public void requestFastPayment() {
		// Reads the user again from PreferenceStore; the post carries the login name, a fixed
		// payment code, a return URL and the MD5 sign type, and MoreFastPaymentCallback handles
		// the reply.
		String loginName = PreferenceStore.getUser().getUsername();
		Map<String, String> map = new HashMap<String, String>();
		// 登录名
		map.put("loginName", loginName);
		map.put("payment", "ZKJP0700");
		map.put("retUrl", "http://success");

		map.put("sign_type", "MD5");

		FormPost.post(AppConfig.umpOpenPaymentUrl, map,
				new MoreFastPaymentCallback(this));

	}

	/**
	 * 启动投资申请界面
	 */
	public void openInvestConfirm() {
		// The same values travel twice: inside map, passed whole under "map", and as separate
		// bundle strings.
		Map<String, String> map = new HashMap<String, String>();
		map.put("project_name", project.getProjectName());
		map.put("investMoney", investAmountField.getText().toString() + "");
		map.put("period", project.getLoanPeriod());
		// expectedIncome stays null until updateExpectedIncome reaches its calculation; then
		// "come" holds the text "null".
		map.put("come", "" + expectedIncome);
		Intent intent = new Intent(this, InvestNextActivity.class);
		Bundle bundle = new Bundle();
		// 进入申请界面需要传递过去的一些参数;
		// 传递 项目Id
		bundle.putString("projectID", project.getProjectID());
		// 传递 投资金额
		bundle.putString("investMoney", ""
				+ investAmountField.getText().toString());
		// 传递预期收益
		bundle.putString("come", "" + expectedIncome);
		bundle.putString("l", "ld");
		// 传递借款期限,时间期限
		bundle.putString("period", project.getLoanPeriod());
		// 传递项目类型
		bundle.putString("project_type", project.getProjectType());
		bundle.putSerializable("resultObject", project);
		bundle.putSerializable("map", (Serializable) map);
		bundle.putString("from", fromSource);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * 根据用户输入的金额实时更新预期收益
	 */
	public void updateExpectedIncome() {
		// Runs on each amount edit; empty input counts as 0, so clearing the field shows zero
		// income.
		if (project != null) {
			String investmentAmount = investAmountField.getText().toString()
					+ "";
			String investmentPeriod = project.getLoanPeriod();

			if ("".equals(investmentAmount)) {
				investmentAmount = "0";
			}

			// 类型为122的标按期限对应的收益率计算收益

			if ((investmentAmount != "")
					&& (investmentPeriod != null)
					&& (projectType
							.equals("122"))) {
				// A rate is 0 until MoreRateCallback reads it, as for a period the reply lacks.
				if (investmentPeriod.equals("3")) {
					profit = Double.valueOf(investmentAmount) * rate3Months;
				} else if (investmentPeriod.equals("6")) {
					profit = Double.valueOf(investmentAmount) * rate6Months;
				} else if (investmentPeriod.equals("12")) {
					profit = Double.valueOf(investmentAmount) * rate12Months;
				} else if (investmentPeriod.equals("24")) {
					profit = Double.valueOf(investmentAmount) * rate24Months;
				}

			}

			if ((investmentAmount != "") && (project.getLoanPeriod() != null)) {
				balanceLayout.setVisibility(View.VISIBLE);
				// loanRate is a percentage string, so "12" becomes 0.12.
				Double rate = Double.valueOf(project.getLoanRate()) / 100;
				Double number;
				if (projectType.equals("111")) {
					number = Double.valueOf(investmentAmount);
				} else {
					number = Double.valueOf(investmentAmount);
				}
				Double period = Double.valueOf(investmentPeriod);

				Double nShouyi = Double.valueOf(0.00);

				// With rate 0.12 and amount 10000: a transfer with period 90 gives 0.12 * 10000 *
				// 90 / 30 / 12 = 300; type 111 with period 30 gives 0.12 * 10000 * 30 / 365 ≈
				// 98.63; any other type with period 6 gives 0.12 * 10000 * 6 / 12 = 600. The
				// divisors treat the period as days for transfers and type 111 and as months
				// otherwise.
				if (fromSource.equals("transfer")) {
					nShouyi = rate * number * period / 30 / 12;
				} else {
					if (projectType.equals("111")) {
						nShouyi = rate * number * period / 365;
					} else {
						nShouyi = rate * number * period / 12;
					}
				}
				NumberFormat nf = NumberFormat.getNumberInstance();
				nf.setMaximumFractionDigits(2);
				// The text rounds to two decimals but expectedIncome below truncates: 12.349 shows
				// as 12.35 yet is stored as 12.34, and the stored value goes to the confirm
				// screen.
				overdueText.setText("预期收益:" + nf.format(nShouyi) + "元");
				// 规定达到2位精度;
				expectedIncome = Float.valueOf((int) (nShouyi * 100)) / 100;
			}
		}
	}

	/**
	 * 根据开户与绑卡状态进入充值界面
	 */
	public void goToRecharge() {

		// Uses the same first two gates as checkAccountAndInvest, each with a toast; only a user
		// with an opened account and a bound card reaches RechargeActivity.
		if (!registerStatus.getResultObject().getLiandongRegister()
				.equals("1")) {
			Intent intent = new Intent(this, VerifiedActivity.class);
			startActivity(intent);
			Toast.makeText(this, "请先开户", Toast.LENGTH_SHORT).show();
		} else if (!registerStatus.getResultObject().getLiandongBankcard()
				.equals("1")) {

			Intent intent = new Intent(this, BandCardLDFirstActivity.class);
			startActivity(intent);
			Toast.makeText(this, "请先绑定银行卡", Toast.LENGTH_SHORT).show();

		} else {
			Intent intent = new Intent(this, RechargeActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * 检查用户注册状态
	 */
	public void loadUserBalance() {
		// Posts the stored username and password as u and p to the register-status endpoint;
		// MoreUserCallback handles the reply.
		String username = PreferenceStore.getUser().getUsername();
		String password = PreferenceStore.getUser().getPassword();

		String url = AppConfig.checkRegisterStatusUrl;
		Map<String, String> params = new HashMap<String, String>();
		params.put("u", username);
		params.put("p", password);

		FormPost.post(url, params, new MoreUserCallback(
				this));
	}

	/**
	 * 将服务端返回的json解析为CheckRegisterStatus
	 *
	 * @param content
	 * @return
	 */

	public CheckRegisterStatus parseRegisterStatus(String content) {
		// Gson returns null for null or empty content and throws JsonSyntaxException on malformed
		// JSON.
		Gson gson = new Gson();
		return gson.fromJson(content, CheckRegisterStatus.class);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on every resume, so returning from the login screen picks up the new user; on
		// first start onResume follows onCreate, so the status request and button update run
		// twice.
		currentUser = PreferenceStore.getUser();
		if (currentUser != null) {
			loadUserBalance();
		}
		updateInvestButton();
	}

}

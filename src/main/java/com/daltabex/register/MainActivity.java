/*
 * Hosts the app's four-tab shell and its left sliding menu. onCreate builds the menu first,
 * because that also creates the intents the tabs load. It then adds the tabs in a fixed order
 * (home 0, finance 1, account 2, more 3) and wires the bottom radio buttons to onClick, which
 * swaps icons and colours and switches the tab. Each onStart reads one-shot extras from the
 * current intent, removes them and may jump to a tab, so another activity can pick the visible tab
 * by starting this one. The back key returns to the home tab, and on the home tab a second press
 * within two seconds quits.
 */
package com.daltabex.register;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.demo.activity.ProductsActivity_;
import com.daltabex.activity.HomePageActivity_;
import com.daltabex.activity.NewsActivity;
import com.daltabex.activity.UserCenterActivity_;
import com.daltabex.bean.memodle.Code;
import com.daltabex.bean.slidingmenu.ResultObject;
import com.daltabex.bean.slidingmenu.SlideSlip;
import com.daltabex.bean.usercentermodel.UserCenter;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.rqt.application.RQTApplication;
import com.daltabex.rqt.childactivity.UserLoginActivity;
import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.way.util.BitmapUtil;
import com.way.util.ScreenUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主界面
 * 
 */
public class MainActivity extends TabActivity implements View.OnClickListener {

	/**
	 * Static, so they point at the views of the most recently created instance and are readable
	 * from other classes.
	 */
	public static TabHost tabHost;
	public static RadioGroup mainRadioGroup;
	public static RadioButton homeRadioButton, financeRadioButton,
			accountRadioButton, moreRadioButton;

	WindowManager windowManager;
	Button actionButton;
	public static SlidingMenu slidingMenu;
	public static List<SlideSlip> slideSlips;
	ListView menuListView;
	ImageView headImage;
	ImageView backgroundImage;

	TextView loginText;
	Button callButton;
	LinearLayout loginLayout;
	String markValue;
	String fromValue, jiaoyuValue;
	ImageView menuIcon;
	TextView menuTitle;

	private int pendingTabIndex;
	private int pendingMenuIndex;
	private Intent homeIntent, productsIntent, newsIntent, loginIntent,
			userCenterIntent;

	Bitmap headBitmap;
	UserCenter userCenter;
	String verifiedValue;

	final RQTApplication application = RQTApplication.getInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		RQTApplication.getInstance().registerActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		tabHost = getTabHost();
		// Order matters: initSlidingMenu creates homeIntent and the other intents that initTabs
		// uses as tab content, and the radio buttons must be found before onStart restyles them.
		initSlidingMenu();
		initTabs();
		initRadioButtons();
		tabHost.setCurrentTab(0);

		OnlineConfigAgent.getInstance().updateOnlineConfig(this);
		// umeng update
		com.umeng.update.c.b(this);
		com.umeng.update.c.b(false);
		com.umeng.update.c.c(this);
		com.umeng.update.c.a(new UpdateListener(this));

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent lets the next onStart read the extras of the intent that
		// brought the activity back, not those of the first one.
		setIntent(intent);
	}

	@Override
	protected void onStart() {
		markValue = "";
		fromValue = "";
		// The "" prefix turns a missing extra into the string "null", so the equals calls below
		// cannot throw.
		markValue = "" + getIntent().getStringExtra("mark");
		fromValue = "" + getIntent().getStringExtra("from");
		jiaoyuValue = "" + getIntent().getStringExtra("jiaoyu");
		verifiedValue = "" + getIntent().getStringExtra("verified");

		// Extras are removed once read, so returning to this activity later does not repeat the
		// same tab jump.
		getIntent().removeExtra("from");
		getIntent().removeExtra("mark");
		getIntent().removeExtra("jiaoyu");
		getIntent().removeExtra("verified");
		// Checks run in sequence and a later match overrides an earlier one: with mark="mark" and
		// from="login", the finance tab is chosen first and then replaced by home.
		if ("mark".equals(markValue)) {
			selectFinanceTab();
		} else if ("马上查看".equals(markValue)) {
			selectMoreTab();
		}
		if ("coupon".equals(fromValue)) {
			selectFinanceTab();
		}
		if (fromValue.equals("touxiang") || fromValue.equals("login")) {
			selectHomeTab();

		}
		// Opens the account tab directly, without the stored-user check that the account button
		// does in onClick.
		if (verifiedValue.equals("ver")) {
			resetTabIcons();
			Drawable top = getResources().getDrawable(
					R.drawable.footer_me_active);
			accountRadioButton.setCompoundDrawablesWithIntrinsicBounds(null,
					top, null, null);
			accountRadioButton.setTextColor(getResources()
					.getColor(R.color.red));
			tabHost.setCurrentTab(2);
			verifiedValue = "";
		}

		super.onStart();

	}

	/**
	 * 侧滑按钮
	 * 
	 */
	public void initSlidingMenu() {
		homeIntent = new Intent(this, HomePageActivity_.class);
		productsIntent = new Intent(this, ProductsActivity_.class);
		newsIntent = new Intent(this, NewsActivity.class);
		loginIntent = new Intent(this, UserLoginActivity.class);
		userCenterIntent = new Intent(this, UserCenterActivity_.class);
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.LEFT);
		// With TOUCHMODE_NONE a swipe on the content does not open the menu; it opens only through
		// calls on slidingMenu.
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		// Width of the content left showing when the menu is open: on a 1080 px wide screen this
		// is 360 px.
		int slidingMenuOffset = ScreenUtils.getScreenWidth(this) / 3;
		slidingMenu.setBehindOffset(slidingMenuOffset);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		View menu = LayoutInflater.from(this).inflate(
				R.layout.listview_home_sliding, null);
		slidingMenu.setMenu(menu);
		menuListView = (ListView) menu.findViewById(R.id.listView);
		headImage = (ImageView) menu.findViewById(R.id.head);
		loginText = (TextView) menu.findViewById(R.id.login);
		callButton = (Button) menu.findViewById(R.id.button);
		loginLayout = (LinearLayout) menu.findViewById(R.id.linearlayout);
		backgroundImage = (ImageView) menu.findViewById(R.id.imageView_bg);
		loginLayout.setOnClickListener(this);
		callButton.setOnClickListener(this);
		// The menu header starts with the bundled default picture, reshaped by toAvatar.
		headBitmap = BitmapUtil.decodeResource(R.drawable.touxiang);
		headBitmap = BitmapUtil.toAvatar(headBitmap);
		headImage.setImageBitmap(headBitmap);
		// Sends an empty form post for the menu content; the reply goes to SlideMenuCallback.
		requestHomeConfig();
	}

	/**
	 * The tab order fixes the indices every setCurrentTab call relies on: 0 home, 1 finance, 2
	 * account, 3 more.
	 */
	private void initTabs() {
		tabHost.setup();
		tabHost.addTab(tabHost
				.newTabSpec("home")
				.setIndicator("首页",
						getResources().getDrawable(R.drawable.footer_home))
				.setContent(homeIntent));

		tabHost.addTab(tabHost
				.newTabSpec("licai")
				.setIndicator("理财",
						getResources()
								.getDrawable(R.drawable.footer_finances))
				.setContent(productsIntent));

		tabHost.addTab(tabHost
				.newTabSpec("account")
				.setIndicator("账户",
						getResources().getDrawable(R.drawable.footer_new))
				.setContent(userCenterIntent));

		tabHost.addTab(tabHost
				.newTabSpec("more")
				.setIndicator("更多",
						getResources().getDrawable(R.drawable.footer_me))
				.setContent(newsIntent));

	}

	/**
	 * Each button is handled through onClick rather than a RadioGroup listener, so onClick alone
	 * decides the tab and the highlight.
	 */
	private void initRadioButtons() {

		mainRadioGroup = (RadioGroup) findViewById(R.id.main_radio);
		homeRadioButton = (RadioButton) findViewById(R.id.radio_button0);
		financeRadioButton = (RadioButton) findViewById(R.id.radio_button1);
		accountRadioButton = (RadioButton) findViewById(R.id.radio_button2);
		moreRadioButton = (RadioButton) findViewById(R.id.radio_button3);

		homeRadioButton.setOnClickListener(this);
		accountRadioButton.setOnClickListener(this);
		moreRadioButton.setOnClickListener(this);
		financeRadioButton.setOnClickListener(this);

	}

	/**
	 * Puts all four buttons in their inactive state, with default icons and gray text; callers
	 * then highlight one button.
	 */
	public void resetTabIcons() {
		Drawable top = getResources().getDrawable(R.drawable.footer_home);
		homeRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, top, null,
				null);
		Drawable top01 = getResources().getDrawable(
				R.drawable.footer_finances);
		financeRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, top01,
				null, null);
		Drawable top02 = getResources().getDrawable(R.drawable.footer_me);
		accountRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, top02,
				null, null);
		Drawable top03 = getResources().getDrawable(R.drawable.footer_new);
		moreRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, top03,
				null, null);
		homeRadioButton.setTextColor(getResources().getColor(R.color.gray_back));
		financeRadioButton.setTextColor(getResources().getColor(
				R.color.gray_back));
		accountRadioButton.setTextColor(getResources().getColor(
				R.color.gray_back));
		moreRadioButton.setTextColor(getResources().getColor(R.color.gray_back));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.button:
			// ACTION_CALL places the call without showing the dialer and needs the CALL_PHONE
			// permission.
			Intent inte = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ "4000000000"));
			startActivity(inte);

			break;
		case R.id.linearlayout:
			Intent intent = new Intent(this, UserLoginActivity.class);
			startActivity(intent);
			break;
		case R.id.radio_button0:
			resetTabIcons();
			tabHost.setCurrentTab(0);
			Drawable top00 = getResources().getDrawable(
					R.drawable.footer_home_action);
			homeRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, top00,
					null, null);
			homeRadioButton.setTextColor(getResources().getColor(R.color.red));
			break;
		case R.id.radio_button1:
			resetTabIcons();
			tabHost.setCurrentTab(1);
			Drawable top01 = getResources().getDrawable(
					R.drawable.footer_finances_active);
			financeRadioButton.setCompoundDrawablesWithIntrinsicBounds(null,
					top01, null, null);
			financeRadioButton.setTextColor(getResources()
					.getColor(R.color.red));
			break;

		case R.id.radio_button2:
			resetTabIcons();
			Drawable top02 = getResources().getDrawable(
					R.drawable.footer_me_active);
			accountRadioButton.setCompoundDrawablesWithIntrinsicBounds(null,
					top02, null, null);
			accountRadioButton.setTextColor(getResources()
					.getColor(R.color.red));
			// Without a stored user, the account highlight set just above is replaced by the home
			// highlight, the tab goes to home and the login screen opens; only with a stored user
			// does the account tab show.
			if (PreferenceStore.getUser() == null) {
				tabHost.setCurrentTab(0);
				this.getTabWidget().focusCurrentTab(0);
				resetTabIcons();
				Drawable homeIcon = getResources().getDrawable(
						R.drawable.footer_home_action);
				homeRadioButton.setCompoundDrawablesWithIntrinsicBounds(null,
						homeIcon, null, null);
				homeRadioButton.setTextColor(getResources().getColor(
						R.color.red));
				startActivity(loginIntent);
			} else {
				tabHost.setCurrentTab(2);
			}

			break;

		case R.id.radio_button3:
			resetTabIcons();
			tabHost.setCurrentTab(3);
			Drawable top04 = getResources().getDrawable(
					R.drawable.footer_new_active);
			moreRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, top04,
					null, null);
			moreRadioButton.setTextColor(getResources().getColor(R.color.red));
			break;

		default:
			break;

		}

	}

	private long exitTime = 0;

	/**
	 * Only the back key is handled here; every other key takes the normal dispatch path.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
			return super.dispatchKeyEvent(event);
		}
		// Down events act. On the home tab the first press shows a toast and stores the time, and
		// a second press within 2000 ms quits through the application: presses 1500 ms apart quit,
		// presses 2500 ms apart toast again. On any other tab the press returns to home.
		if (event.getAction() != KeyEvent.ACTION_UP) {
			if (tabHost.getCurrentTab() == 0) {
				if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
						&& event.getAction() == KeyEvent.ACTION_DOWN) {

					if ((System.currentTimeMillis() - exitTime) > 2000) {
						Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT)
								.show();
						exitTime = System.currentTimeMillis();
					} else {
						RQTApplication.getInstance().exitApp();
					}

					return true;
				}
			} else {
				selectHomeTab();
			}
			// Reached for a back press on another tab, or for a back action other than down or up
			// on the home tab.
			return false;
		}
		// Up events of the back key are consumed, so the default back handling is never reached
		// from this method.
		return true;
	}

	public void selectHomeTab() {
		resetTabIcons();
		tabHost.setCurrentTab(0);
		Drawable top00 = getResources().getDrawable(
				R.drawable.footer_home_action);
		homeRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, top00,
				null, null);
		homeRadioButton.setTextColor(getResources().getColor(R.color.red));
	}

	/**
	 * Sets each icon and colour explicitly instead of calling resetTabIcons; the result matches a
	 * reset followed by highlighting finance.
	 */
	public void selectFinanceTab() {
		tabHost.setCurrentTab(1);
		Drawable top = getResources().getDrawable(R.drawable.footer_home);
		Drawable top01 = getResources().getDrawable(
				R.drawable.footer_finances_active);
		Drawable top02 = getResources().getDrawable(R.drawable.footer_me);
		Drawable top03 = getResources().getDrawable(R.drawable.footer_new);
		homeRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, top, null,
				null);
		financeRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, top01,
				null, null);
		accountRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, top02,
				null, null);
		moreRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, top03,
				null, null);
		homeRadioButton.setTextColor(getResources().getColor(R.color.gray_back));
		financeRadioButton
				.setTextColor(getResources().getColor(R.color.red));
		accountRadioButton.setTextColor(getResources().getColor(
				R.color.gray_back));
		moreRadioButton.setTextColor(getResources().getColor(R.color.gray_back));
	}

	/**
	 * Same pattern as selectFinanceTab, highlighting the more tab at index 3.
	 */
	public void selectMoreTab() {
		tabHost.setCurrentTab(3);
		Drawable top = getResources().getDrawable(R.drawable.footer_home);
		Drawable top01 = getResources().getDrawable(
				R.drawable.footer_finances);
		Drawable top02 = getResources().getDrawable(R.drawable.footer_me);
		Drawable top03 = getResources().getDrawable(R.drawable.footer_new_active);
		homeRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, top, null,
				null);
		accountRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, top02,
				null, null);
		moreRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, top03,
				null, null);
		financeRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, top01,
				null, null);
		homeRadioButton.setTextColor(getResources().getColor(R.color.gray_back));
		financeRadioButton.setTextColor(getResources().getColor(
				R.color.gray_back));
		accountRadioButton.setTextColor(getResources().getColor(
				R.color.gray_back));
		moreRadioButton.setTextColor(getResources().getColor(R.color.red));
	}

	public void requestHomeConfig() {

		Map<String, String> parameters = new HashMap<String, String>();
		FormPost.post(AppConfig.sideslipUrl, parameters,
				new SlideMenuCallback(this));
	}

	/**
	 * Requires a stored user, since getUser() is dereferenced with no null check. The username is
	 * sent under key "u" and the reply goes to UserInfoCallback.
	 */
	public void requestUserInfo() {
		String memberName = PreferenceStore.getUser().getUsername();

		Map<String, String> parameters = new HashMap<String, String>();

		parameters.put("u", memberName);

		FormPost.post(AppConfig.incomeUrl, parameters,
				new UserInfoCallback(this));
	}

	/**
	 * Gson reports malformed JSON with an unchecked JsonSyntaxException, which is not caught here
	 * and reaches the caller.
	 */
	public Code parseCode(String json) {

		Gson gson = new Gson();

		Code code = gson.fromJson(json, Code.class);

		return code;
	}

	/**
	 * Returns null when Moshi throws an IOException; unchecked errors such as JsonDataException
	 * for wrong field types still propagate.
	 */
	final UserCenter parseUserCenter(String json) {

		JsonAdapter<UserCenter> jsonAdapter = new Moshi.Builder().build()
				.adapter(UserCenter.class);
		UserCenter bean = null;
		try {
			bean = jsonAdapter.fromJson(json);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bean;
	}

	private ResultObject parseResultObject(String json) {

		JsonAdapter<ResultObject> jsonAdapter = new Moshi.Builder().build()
				.adapter(ResultObject.class);
		ResultObject bean = null;
		try {
			bean = jsonAdapter.fromJson(json);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bean;
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ZhugeSDK.a().b(getApplicationContext());
	}
}

/*
 * Drives the home screen. onCreate inflates frg_home, looks up and configures the views
 * (pull-to-refresh frame, auto-scrolling image pager, shortcut texts, buy button), schedules a
 * repeating timer task, and posts the project request. onResume restarts pager scrolling and posts
 * the ad, notice, user-profile and banner-image form requests, each with a callback built from
 * this activity. onPause stops the scrolling and onDestroy cancels the timer. onClick opens web
 * pages or buyIntent, but only after buyIntent and MainActivity.slideSlips are both present.
 * updateCountdown turns startTime plus days into a remaining time and enables the buy button when
 * it reaches zero.
 */
package com.daltabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.adapter.LoopImagePagerAdapter;
import com.daltabex.bean.home1modle.ModelProducts;
import com.daltabex.bean.homemodle.Banner;
import com.daltabex.bean.homemodle.ResultObject;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.MainActivity;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;
import com.daltabex.rqt.childactivity.HomeDialogActivity;
import com.google.gson.Gson;
import com.umeng.fb.example.proguard.FormPost;
import com.way.util.MyScrollView;
import com.daltabex.common.util.NetworkUtil;
import com.way.util.viewpager.MyViewPager;
import com.way.util.xlistview.AutoTextView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
    boolean isLoading;
    RelativeLayout suspendedLayout;
    TextView countView;
    ImageView moveImage;
    TextView unitView;
    Button buyButton;
    String linkUrl = "";
    String userKey = "";
    /**
     * Inputs to updateCountdown: startTime must parse as "yyyy-MM-dd HH:mm:ss", and days is the
     * countdown length in days.
     */
    String startTime;
    int days;
    String reportUrl;

    int pageIndex = 0;

    /**
     * These three view references are static, so they point at the views of the most recent
     * instance that ran initViews.
     */
    public static TextView projectNameView;

    public static TextView rateView;

    public static TextView periodView;

    Handler handler = new HomeActivityHandler(this);

    Timer timer;

    Intent buyIntent;
    /**
     * Shared application instance; onCreate uses it to move the tab index off 0.
     */
    final RQTApplication app = RQTApplication.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_home);
        initViews();
        // Only a tab index of 0 is changed, to 1; any other value is left as it is.
        if (app.getTabIndex() == 0) {
            app.setTabIndex(1);
        }
        loadLoginInfo();
    }


    String subtitle = "";

    Intent webIntent;

    ImageView projectIcon;

    public void initViews() {
        scrollView = (MyScrollView) findViewById(R.id.rotate_header_scroll_view);
        refreshFrame = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_web_view_frame);
        // Keeps horizontal swipes, such as on the image pager, from starting a pull-to-refresh.
        refreshFrame.disableWhenHorizontalMove(true);
        viewPager = (MyViewPager) findViewById(R.id.view_pager);
        indicator = (com.viewpagerindicator.PageIndicator) findViewById(R.id.indicator);
        // The pager advances automatically every 4000 ms while auto scroll is running, which
        // onResume and onPause switch on and off.
        viewPager.setInterval(4000);
        viewPager.setViewPagerScrollSpeed(viewPager, 1000);
        imageViews = new ArrayList<>();
        products = new ArrayList<>();
        // A single intent is reused for the sign-in and recommend shortcuts; each use overwrites
        // the same three extras.
        webIntent = new Intent(HomeActivity.this, BaseWebViewActivity.class);
        operationReportView = (TextView) findViewById(R.id.yunying);
        interestText = (AutoTextView) findViewById(R.id.interest);
        //获取项目ICON
        projectIcon = (ImageView) findViewById(R.id.project_iocn);
        //项目名称
        projectNameView = (TextView) findViewById(R.id.projectname);
        bidAwardSource = (TextView) findViewById(R.id.bid_award_source);
        //获取收益率
        rateView = (TextView) findViewById(R.id.txt_rate);
        //获取收项目周期
        periodView = (TextView) findViewById(R.id.txt_period);
        signInView = (TextView) findViewById(R.id.txt_qiandao);
        recommendView = (TextView) findViewById(R.id.txt_tuijian);
        newbieView = (TextView) findViewById(R.id.txt_xinshou);
        safetyView = (TextView) findViewById(R.id.txt_anquan);
        signInView.setOnClickListener(this);
        recommendView.setOnClickListener(this);
        newbieView.setOnClickListener(this);
        safetyView.setOnClickListener(this);
        countView = (TextView) findViewById(R.id.count);
        moveImage = (ImageView) findViewById(R.id.moveImageView);
        suspendedLayout = (RelativeLayout) findViewById(R.id.suspended_relativelayout);
        unitView = (TextView) findViewById(R.id.unit);
        //标的立即购买
        buyButton = (Button) findViewById(R.id.btn_buy);
        refreshFrame.setLastUpdateTimeRelateObject(this);
        refreshFrame.setPtrHandler(new HomePtrHandler(this));
        refreshFrame.setResistance(1.7f);
        refreshFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        // With pull-to-refresh off, a refresh starts on release after a pull of 1.2 times the
        // header height, and the header stays shown while refreshing.
        refreshFrame.setPullToRefresh(false);
        refreshFrame.setKeepHeaderWhenRefresh(true);
        // Delays the banner runnable by 100 ms after the layout is set up.
        refreshFrame.postDelayed(new HomeBannerRunnable(this), 100);
        timer = new Timer();
        // The task first runs after 3000 ms and then every 3000 ms on the Timer's background
        // thread, until onDestroy cancels the timer.
        timer.schedule(new HomeTimerTask(this), 3000, 3000);
    }

    @Override
    public void onClick(View v) {
        // Both guards apply to every case below, so even the fixed-URL shortcuts do nothing until
        // buyIntent is set and slideSlips is non-empty.
        if (buyIntent == null) {
            return;
        }
        if (MainActivity.slideSlips == null || MainActivity.slideSlips.size() == 0) {
            return;
        }
        switch (v.getId()) {
            case R.id.txt_qiandao:
                if (NetworkUtil.isNetworkAvailable(this)) {
                    webIntent.putExtra("biaoti", MainActivity.slideSlips.get(0).getTitle());
                    webIntent.putExtra("url", MainActivity.slideSlips.get(0).getUrl());
                    webIntent.putExtra("from_mark", "slidingmenu");
                    startActivity(webIntent);
                }
                break;
            case R.id.txt_tuijian:
                // Index 2 needs at least three entries; index 0 above is covered by the earlier
                // non-empty check.
                if (NetworkUtil.isNetworkAvailable(this) && MainActivity.slideSlips.size() > 2) {
                    webIntent.putExtra("biaoti", MainActivity.slideSlips.get(2).getTitle());
                    webIntent.putExtra("url", MainActivity.slideSlips.get(2).getUrl());
                    webIntent.putExtra("from_mark", "slidingmenu");
                    startActivity(webIntent);
                }
                break;
            case R.id.txt_xinshou:
                Intent intent = new Intent(HomeActivity.this, BaseWebViewActivity.class);
                intent.putExtra("biaoti", "新手专享");
                intent.putExtra("url", "/new_hand.jsp");
                startActivity(intent);
                break;
            case R.id.txt_anquan:
                Intent intent1 = new Intent(HomeActivity.this, BaseWebViewActivity.class);
                // Sets the same "biaoti" and "url" extras as the other cases, just through a
                // Bundle.
                Bundle b = new Bundle();
                b.putString("biaoti", "安全保障");
                b.putString("url", "/safe_ensure.jsp");
                intent1.putExtras(b);
                startActivity(intent1);
                break;
            case R.id.yunying:
                Intent intent2 = new Intent(HomeActivity.this, BaseWebViewActivity.class);
                intent2.putExtra("biaoti", "运营报告");
                intent2.putExtra("from_mark", "report");
                intent2.putExtra("url", reportUrl);
                startActivity(intent2);
                break;
            // In this file, buyButton gets this activity as its listener only in updateCountdown,
            // when the remaining time is exactly zero.
            case R.id.btn_buy:

                startActivity(buyIntent);

                break;
        }
    }

    public MyViewPager viewPager;

    com.viewpagerindicator.PageIndicator indicator;

    LoopImagePagerAdapter lunBoImagePagerAdapter;

    List<ImageView> imageViews;

    MyScrollView scrollView;

    PtrClassicFrameLayout refreshFrame;

    final void loadUserProfile() {
        Map<String, String> params = new HashMap<String, String>();
        // Sends an empty "u" when no user is stored, so the request is still posted.
        params.put("u", PreferenceStore.getUser() == null ? "" : PreferenceStore.getUser().getUsername());
        FormPost.post(AppConfig.bannerUrl, params, new BannerLoadCallback(this));
    }

    final void loadLoginInfo() {
        String username = PreferenceStore.getUser() != null ? PreferenceStore.getUser().getUsername() : "";
        Map<String, String> params = new HashMap<String, String>();
        params.put("loginName", username);
        FormPost.post(AppConfig.newLoanUrl, params, new HomeProjectCallback(this));
    }

    public void onInit() {

    }

    private void openHomeDialog() {
        Intent intent = new Intent(HomeActivity.this, HomeDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    public void loadAdList() {
        HashMap<String, String> params = new HashMap<String, String>();
        FormPost.post(AppConfig.globalConfigUrl, params, new ReportsCallback(this));
    }

    TextView bidAwardSource;

    List<ResultObject> banners;

    public void loadNoticeList() {
        HashMap<String, String> params = new HashMap<String, String>();
        FormPost.post(AppConfig.loanIndexUrl, params, new IndexCallback(this));
    }

    /**
     * Worked example: with days 3 and startTime one hour ago, diff is 3 × 86400 − 3600 = 255600 s,
     * which splits into 2 days, 23 hours, 0 minutes and 0 seconds. Before startTime nothing is
     * computed.
     */
    public void updateCountdown() {
        Date now = new Date();
        SimpleDateFormat dd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatting now and parsing it back drops the milliseconds, so both dates have
        // whole-second precision.
        String dfs = dd.format(now);
        try {
            Date startDate = dd.parse(startTime);
            Date nowDate = dd.parse(dfs);
            if (nowDate.getTime() >= startDate.getTime()) {
                // Long.valueOf makes the product long arithmetic, so a large days value cannot
                // overflow int.
                long diff = Long.valueOf(days) * 24 * 60 * 60 - (nowDate.getTime() - startDate.getTime()) / 1000;

                long day = 0;
                long hour = 0;
                long min = 0;
                long sec = 0;
                if (diff >= 86400) {
                    day = diff / (24 * 60 * 60);
                    hour = diff % (24 * 60 * 60) / (60 * 60);
                    min = diff % (60 * 60) / 60;
                    sec = diff % 60;
                } else if (diff >= 0) {
                    day = diff / (24 * 60 * 60);
                    hour = diff % (24 * 60 * 60) / (60 * 60);
                    min = diff % (60 * 60) / 60;
                    sec = diff % 60;
                    // The button is switched only when diff is exactly 0; a negative diff changes
                    // nothing.
                    if (diff == 0) {
                        buyButton.setText("马上赚钱");
                        buyButton.setBackgroundResource(R.drawable.shape);
                        buyButton.setOnClickListener(this);
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void loadBannerImages() {
        // With no stored user the request is skipped, because userId comes from that user.
        if (PreferenceStore.getUser() == null)
            return;
        String userId = PreferenceStore.getUser().getUserId();
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "image");
        params.put("userId", userId);
        FormPost.post(AppConfig.homepageActivityUrl, params, new HomeAdCallback(this));
    }


    /**
     * Gson maps the JSON fields onto Banner; malformed JSON makes fromJson throw
     * JsonSyntaxException.
     */
    final Banner parseBanner(String response) {
        return new Gson().fromJson(response, Banner.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewPager.startAutoScroll();
        loadAdList();
        loadNoticeList();
        // Any exception thrown synchronously while posting is discarded, so loadBannerImages and
        // the layout check below still run.
        try {
            loadUserProfile();
        } catch (Exception e) {
        }
        loadBannerImages();
        if (PreferenceStore.getUser() == null) {
            // The layout is hidden when no user is stored; nothing in this file shows it again.
            suspendedLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewPager.stopAutoScroll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops future runs of the timer task after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    TextView operationReportView;

    AutoTextView interestText;

    TextView signInView;

    TextView recommendView;

    TextView newbieView;

    TextView safetyView;

    List<ModelProducts> products;
}

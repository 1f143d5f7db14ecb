/*
 * Drives the home screen. Once views are bound, initViews sets up pull-to-refresh, sizes the
 * project banner from the screen width, starts the horn animation and calls loadHomeData.
 * loadHomeData keeps only one home-data request live at a time and hands its results to
 * onNextListener and its failures to errorListener. refreshBanners fills both banners from
 * homeResult and keeps a single autoScrollTask pending on handler2. onResume posts the user id to
 * a form endpoint and hides the floating layout when no user is stored.
 */
package com.daltabex.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.http.model.BaseModel;
import com.daltabex.http.result.HomeResult;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.info.HomeProjectInfo;
import com.daltabex.http.service.HomeApiService;
import com.daltabex.http.subscribers.BaseSubscriber;
import com.daltabex.http.subscribers.OnErrorListener;
import com.daltabex.http.subscribers.SubscriberOnNextListener;
import com.daltabex.http.util.BaseServiceUtil;
import com.daltabex.register.R;
import com.daltabex.rxlifecycle.RxActivity;
import com.daltabex.widget.viewPager.ConvenientBanner;
import com.umeng.fb.example.proguard.FormPost;
import com.umeng.fb.example.proguard.ScaleTransformer;
import com.umeng.fb.example.proguard.ScreenScaler;
import com.way.util.MyScrollView;
import com.way.util.xlistview.AutoTextView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import rx.Observable;

@EActivity(R.layout.activity_home_page)
public class HomePageActivity extends RxActivity {
	@ViewById(R.id.refresh_view)
	PtrClassicFrameLayout refreshLayout;
	@ViewById(R.id.scroll_container)
	MyScrollView scrollContainer;
	@ViewById(R.id.activity_banner)
	ConvenientBanner<String> activityBanner;
	@ViewById(R.id.project_banner)
	ConvenientBanner<HomeProjectInfo> projectBanner;
	@ViewById(R.id.img_horn)
	ImageView hornImage;
	@ViewById(R.id.tv_notice)
	AutoTextView noticeText;
	@ViewById(R.id.moveImageView)
	ImageView moveImage;
	@ViewById(R.id.count)
	TextView  countText;
	@ViewById(R.id.suspended_relativelayout)
	RelativeLayout suspendedLayout;

	/**
	 * Starts as null. onMenuClick ignores every click while it is null, and refreshBanners reads
	 * it without a check, so it must be set before that call.
	 */
	HomeResult homeResult;
	int redColor;
	/**
	 * Created in initViews. refreshBanners and scheduleBannerSwitch both use it, so neither may
	 * run before initViews.
	 */
	WeakActivityHandler handler2;

	/**
	 * Holds the subscriber of the latest request only. loadHomeData unsubscribes it before
	 * starting another, so an older response is not delivered after a reload.
	 */
	private BaseSubscriber<HttpResult<HomeResult>> subscriber;

	private final int[] indicatorImages = { R.drawable.ic_indicator_unselected,
			R.drawable.ic_indicator_selected };

	int bannerIndex = 0;

	/**
	 * Built once per instance. refreshBanners removes it from handler2, and scheduleBannerSwitch
	 * posts it again.
	 */
	private final Runnable autoScrollTask = new MarqueeRunnable(this);

	/**
	 * The newbie entry opens even when its URL is empty. The other three entries open only when
	 * their URL is non-empty.
	 */
	@Click({ R.id.tv_newbie, R.id.tv_recommend, R.id.tv_security,
			R.id.tv_operation_report })
	void onMenuClick(View view) {
		if (homeResult != null)
			switch (view.getId()) {
			case R.id.tv_newbie:
				// 新手专享
				Intent i = new Intent(this, BaseWebViewActivity.class);
				i.setClass(this, BaseWebViewActivity.class);
				i.putExtra("biaoti", "新手专享");
				i.putExtra("url", homeResult.getNoviceUrl());
				i.putExtra("from_mark", "new_hands");
				i.putExtra("autoAddUrl", false);
				i.putExtra("autoAddParam", false);
				startActivity(i);
				break;
			case R.id.tv_recommend:
				// This opens only when the server sent a recommend URL, but the page loaded is
				// always partner.jsp under AppConfig.rqbBaseUrl.
				if (!TextUtils.isEmpty(homeResult.getRecommendUrl())) {
					// 推荐有礼
					Intent intent = new Intent(this, BaseWebViewActivity.class);
					intent.putExtra("biaoti", "推荐有礼");
					intent.putExtra("url", AppConfig.rqbBaseUrl + "/partner.jsp");
					intent.putExtra("from_mark", "slidingmenu");
					startActivity(intent);
				}
				break;
			case R.id.tv_security:
				if (!TextUtils.isEmpty(homeResult.getSecurityUrl())) {
					// 安全保障
					Intent intent = new Intent(this, BaseWebViewActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("biaoti", "安全保障");
					bundle.putString("url", homeResult.getSecurityUrl());
					intent.putExtras(bundle);
					intent.putExtra("autoAddUrl", false);
					intent.putExtra("autoAddParam", false);
					startActivity(intent);
				}
				break;
			case R.id.tv_operation_report:
				if (!TextUtils.isEmpty(homeResult.getOperationReportUrl())) {
					// 运营报告
					Intent intentAnn = new Intent(this, BaseWebViewActivity.class);
					intentAnn.putExtra("biaoti", "运营报告");
					intentAnn.putExtra("from_mark", "report");
					intentAnn.putExtra("url", homeResult.getOperationReportUrl());
					startActivity(intentAnn);
				}
				break;
			default:
				break;
			}
	}

	/**
	 * Runs after every injected view field is assigned. The refresh layout is configured first
	 * because loadHomeData asks it whether a refresh is active. handler2 must exist before any
	 * later refreshBanners call.
	 */
	@AfterViews
	void initViews() {
		initRefresh();

		redColor = getResources().getColor(R.color.red);
		handler2 = new WeakActivityHandler(this);
		// Worked example: if the screen is 1080 px wide and getScale(this) returns 3, moveRate is 1080
		// - 204 = 876 and pagerWidth is about 0.81. The page margin is 30 * 0.8 * 3 = 72 px.
		float moveRate = com.way.util.ScreenUtils
				.getScreenWidth(this)
				- 68 * ScreenScaler.getScale(this);
		float pagerWidth = moveRate
				/ com.way.util.ScreenUtils
						.getScreenWidth(this);
		projectBanner.setPageMargin((int) (30 * 0.8f * ScreenScaler
				.getScale(this)));
		projectBanner.setPagerWidth(pagerWidth);
		projectBanner.setPageTransformer(new ScaleTransformer(1f, 0.9267176f));
		
		// The horn's background must be an AnimationDrawable, or this cast throws.
		AnimationDrawable drawable = (AnimationDrawable) hornImage.getBackground();
		drawable.start();
		
		loadHomeData();
	}

	/**
	 * Horizontal drags are ignored so banner swipes don't start a pull. With pull-to-refresh false
	 * the refresh starts on release, and the header stays visible while refreshing.
	 */
	private void initRefresh() {
		refreshLayout.disableWhenHorizontalMove(true);
		refreshLayout.setLastUpdateTimeRelateObject(this);
		refreshLayout.setPtrHandler(new RefreshHandler(this));
		refreshLayout.setResistance(1.7f);
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshLayout.setPullToRefresh(false);
		refreshLayout.setKeepHeaderWhenRefresh(true);
	}

	/**
	 * Both listeners are field initializers, so they exist before initViews. Every subscriber made
	 * by loadHomeData reuses them.
	 */
	OnErrorListener errorListener = new HomePageErrorListener(this);

	private SubscriberOnNextListener<HttpResult<HomeResult>> onNextListener = new HomeDataListener(
			this);

	/**
	 * Removing autoScrollTask before reposting it leaves exactly one pending copy, however often
	 * this runs. A null or empty banner list leaves activityBanner as it was, while projectBanner
	 * is always handed the current project list.
	 */
	final void refreshBanners() {
		handler2.removeCallbacks(autoScrollTask);
		scheduleBannerSwitch();
		List<HomeResult.BannerInfo> bannerList = homeResult.getBannerList();
		if (bannerList != null && bannerList.size() > 0) {
			List<String> banners = new ArrayList<String>();
			for (HomeResult.BannerInfo bannerInfo : bannerList) {
				banners.add(bannerInfo.getBannerImageUrl());
			}
			activityBanner.setPages(new BannerPlaceholderFactory(this),
					banners);
			// With one banner no indicator is set; with two or more, the dots from indicatorImages
			// are shown.
			if (bannerList.size() > 1) {
				// 设置翻页的指示器，不设置则没有指示器
				activityBanner.setPageIndicator(
						indicatorImages);
			}
			activityBanner.startTurning(3000L);
			activityBanner.setOnItemClickListener(new HomePageBannerClickListener(this,
					bannerList));
		}
		projectBanner.setPages(new PlaceholderFactory(this),
				homeResult.getProjectInfoList());
	}

	/**
	 * Once the activity is finishing, nothing is posted, so the task is not rescheduled after
	 * finish.
	 */
	final void scheduleBannerSwitch() {
		if (!isFinishing())
			handler2.postDelayed(autoScrollTask,
					3000);
	}

	/**
	 * Any earlier subscriber is unsubscribed first. The last BaseSubscriber argument is false
	 * during an active pull-to-refresh and true otherwise.
	 */
	final void loadHomeData() {
		if(subscriber != null) {
			subscriber.unsubscribe();
		}

		Observable<HttpResult<HomeResult>> ob = BaseServiceUtil.createService(HomeApiService.class)
				.getHomeData();
		if (refreshLayout.isRefreshing()) {
			subscriber = new BaseSubscriber<HttpResult<HomeResult>>(onNextListener, this, false);
		} else {
			subscriber = new BaseSubscriber<HttpResult<HomeResult>>(onNextListener, this, true);
		}

		subscriber.setOnErrorListener(errorListener);
		BaseModel.sendRequest(this, ob, subscriber);
	}

	final void stopRefresh() {
		refreshLayout.refreshComplete();
	}

	class WeakActivityHandler extends Handler {
		private final WeakReference<HomePageActivity> activityRef;

		/**
		 * The no-argument Handler constructor binds to the creating thread's Looper. initViews
		 * creates this handler during onCreate on the UI thread.
		 */
		public WeakActivityHandler(HomePageActivity activity) {
			super();
			this.activityRef = new WeakReference<HomePageActivity>(activity);
		}

		public WeakReference<HomePageActivity> getActivityRef() {
			return activityRef;
		}

	}
	/**
	 * Returns without a request when no user is stored. Otherwise it posts type "image" and the
	 * user id; onResume calls it, so this happens on every resume.
	 */
	private void uploadUserImage(){
		if(PreferenceStore.getUser() == null){
			return;
		}
		String userId = PreferenceStore.getUser().getUserId();
		Map<String,String> data = new HashMap<String,String>();
		data.put("type", "image");
		data.put("userId", userId);
		FormPost.post(AppConfig.homepageActivityUrl, data, new HomeCountAdCallback(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		uploadUserImage();
		// The layout is only hidden here. When a user is stored, its visibility is left as it was.
		if(PreferenceStore.getUser() == null ){
			suspendedLayout.setVisibility(View.GONE);
		}
	}
}

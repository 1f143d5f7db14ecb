/*
 * Application subclass that holds a process-wide singleton, two shared UI indexes and a registry
 * of live activities. onCreate stores the instance, resets the tab and page indexes to 0, and
 * configures crash reporting and the sharing platform keys. Activities add and remove themselves
 * with registerActivity and unregisterActivity. exitApp finishes every registered activity and
 * then ends the process.
 */
package com.daltabex.rqt.application;

import android.app.Activity;
import android.support.multidex.MultiDexApplication;

import com.bugtags.library.Bugtags;
import com.bugtags.library.BugtagsOptions;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.common.util.VersionHelper;
import com.umeng.socialize.PlatformConfig;
import com.way.util.AppUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RQTApplication extends MultiDexApplication {
	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	/**
	 * Assigned in onCreate, so getInstance returns null until the application has been created.
	 */
	private static RQTApplication instance = null;								//实例
	private int pageIndex;														//列表类中数据加载的页数
	public int getTabIndex() {
		return tabIndex;
	}

	public void setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;
	}

	private int tabIndex;														//主页界面标签索引
	/**
	 * Created in the constructor as a LinkedList; the null branches below fall back to an
	 * ArrayList.
	 */
	private List<Activity> activities = null;									//所有的Activity
	
	public RQTApplication() {
		activities = new LinkedList<Activity>();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		ZhugeSDK.a().a(this, true);
		instance = this;
		tabIndex = 0;
		pageIndex = 0;

		BugtagsOptions.Builder builder = new BugtagsOptions.Builder();
		builder.trackingLocation(true);// 是否获取位置
		builder.trackingConsoleLog(true);// 是否记录控制台日志
		builder.trackingUserSteps(true); // 是否记录用户操作步骤
		builder.versionName(AppUtils.getVersionName(this)); // 设置应用版本名称
		builder.versionCode(AppUtils.getVersionCode(this)); // 设置应用版本号
		builder.trackingCrashLog(true);
		Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, 0, builder.build());

		//QQappid及appkey
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");

	}
	
	public static RQTApplication getInstance() {
		return instance;
	}
	
	/**
	 * 存储Activity
	 */
	public void registerActivity(Activity activity){
		if (activities == null) {
			activities = new ArrayList<Activity>();
		}
		// Duplicates are skipped, so registering the same activity twice keeps a single entry,
		// which one unregister removes.
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	/**
	 * 除去Activity
	 */
	public void unregisterActivity(Activity activity){
		if (activities == null) {
			activities = new ArrayList<Activity>();
		}
		if (activities.contains(activity)) {
			activities.remove(activity);
		}
	}
	
	/**
	 * 退出应用
	 */
	public void exitApp(){
		// The version is saved first because nothing in this process runs after killProcess.
		PreferenceStore.saveVersion(VersionHelper.getVersion());
		if (activities != null && activities.size()>0) {
			for (Activity activity:activities) {
				activity.finish();
			}
		}
		// finish only requests teardown, so killing the process ends the app at once without
		// waiting for the activities' lifecycle callbacks.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}
}

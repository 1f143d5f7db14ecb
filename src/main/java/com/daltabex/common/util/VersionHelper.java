/*
 * Reads the version name of the app's own package from the package manager; if the package lookup
 * throws NameNotFoundException, an empty string is returned instead.
 */
package com.daltabex.common.util;

import android.content.pm.PackageManager;

import com.daltabex.rqt.application.RQTApplication;

/**
 * 当前应用版本
 */
public class VersionHelper {

	/**
	 * @return 当前版本名, 取不到时返回 ""
	 */
	public static String getVersion() {
		RQTApplication app = RQTApplication.getInstance();
		try {
			return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}

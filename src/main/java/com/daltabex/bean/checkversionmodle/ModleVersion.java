/*
 * Pairs a version string with a URL; both stay null unless filled by reflection.
 */
package com.daltabex.bean.checkversionmodle;

/**
 * 最新版本: 版本号, 下载地址
 */
public class ModleVersion {
	private String version;
	private String url;

	public String getVersion() {
		return version;
	}

	public String getUrl() {
		return url;
	}
}

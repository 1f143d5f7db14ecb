/*
 * Immutable side menu entry with a title, an image source, a URL and a native flag, all set by the
 * constructor.
 */
package com.daltabex.bean.slidingmenu;

import java.io.Serializable;

/**
 * 侧滑菜单项
 */
public class SlideSlip implements Serializable {
	private String title;
	private String imgSrc;
	private String url;
	private boolean isNative; // true: 打开本地页面

	public SlideSlip(String title, String imgSrc, String url, boolean isNative) {
		this.title = title;
		this.imgSrc = imgSrc;
		this.url = url;
		this.isNative = isNative;
	}

	public String getTitle() {
		return title;
	}

	public String getImgSrc() {
		return imgSrc;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Returns the flag as is; choosing between the URL and a local page is left to the caller.
	 */
	public boolean isNative() {
		return isNative;
	}
}

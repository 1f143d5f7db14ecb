/*
 * One carousel entry holding an image source, a title and a link URL as strings.
 */
package com.daltabex.bean.homemodle;

import java.io.Serializable;

/**
 * 首页轮播图: 图片地址, 标题, 链接
 */
public class ResultObject implements Serializable {
	private String imgSrc;
	private String title;
	private String url;

	public String getImgSrc() {
		return imgSrc;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}

/*
 * Home page data: banners, home project entries, several page urls, the total trading amount and
 * an operation date, each kept as a string or list with plain accessors. BannerInfo describes one
 * banner: its image, the share title, text, icon and page, and the web page it opens.
 */
package com.daltabex.http.result;

import com.daltabex.http.result.info.HomeProjectInfo;

import java.io.Serializable;
import java.util.List;

public class HomeResult {

	/**
	 * banner条数组
	 */
	private List<BannerInfo> bannerList ;

	/**
	 * Returns the stored list itself, so a caller's changes show in this result; null until set.
	 */
	public List<BannerInfo> getBannerList() {
		return bannerList;
	}

	public void setBannerList(List<BannerInfo> bannerList) {
		this.bannerList = bannerList;
	}
	
	/**
	 * BannerInfo is a non-static inner class, so creating one needs an enclosing HomeResult
	 * instance.
	 */
	public class BannerInfo implements Serializable{
		
		/** banner 图片地址 */
		private String bannerImageUrl ;

		/** 分享内容 */
		private String  shareContent ;
		
		/** 分享图标链接 */
		private String shareImageUrl;

		/** 分享标题 */
		private String shareTitle;

		/** 分享页链接 */
		private String shareUrl;

		/** h5 页面标题 */
		private String webTitle ;

		/** h5 页面链接 */
		private String webUrl;

		/**
		 * Each BannerInfo accessor reads or writes one string field without checks, so any value,
		 * null included, is stored as given.
		 */
		public String getBannerImageUrl() {
			return bannerImageUrl;
		}

		public void setBannerImageUrl(String bannerImageUrl) {
			this.bannerImageUrl = bannerImageUrl;
		}

		public String getShareContent() {
			return shareContent;
		}

		public void setShareContent(String shareContent) {
			this.shareContent = shareContent;
		}

		public String getShareImageUrl() {
			return shareImageUrl;
		}

		public void setShareImageUrl(String shareImageUrl) {
			this.shareImageUrl = shareImageUrl;
		}

		public String getShareTitle() {
			return shareTitle;
		}

		public void setShareTitle(String shareTitle) {
			this.shareTitle = shareTitle;
		}

		public String getShareUrl() {
			return shareUrl;
		}

		public void setShareUrl(String shareUrl) {
			this.shareUrl = shareUrl;
		}

		public String getWebTitle() {
			return webTitle;
		}

		public void setWebTitle(String webTitle) {
			this.webTitle = webTitle;
		}

		public String getWebUrl() {
			return webUrl;
		}

		public void setWebUrl(String webUrl) {
			this.webUrl = webUrl;
		}
		   
	}
	
	/** 新手专享url */
	private  String noviceUrl;
	
	/** 精品推荐url */
	private String recommendUrl;

	/** 安全保障url */
	private String securityUrl;

	/** 总交易量 */
	private String totalTradingAmount;
	
	/** 操作日期 */
	private String operationDate;

	/** 运营报告 url */
	private String operationReportUrl;

	/**
	 * The url and summary accessors below follow the same plain pattern and keep values exactly as
	 * received.
	 */
	public String getNoviceUrl() {
		return noviceUrl;
	}

	public void setNoviceUrl(String noviceUrl) {
		this.noviceUrl = noviceUrl;
	}

	public String getRecommendUrl() {
		return recommendUrl;
	}

	public void setRecommendUrl(String recommendUrl) {
		this.recommendUrl = recommendUrl;
	}

	public String getSecurityUrl() {
		return securityUrl;
	}

	public void setSecurityUrl(String securityUrl) {
		this.securityUrl = securityUrl;
	}

	public String getTotalTradingAmount() {
		return totalTradingAmount;
	}

	public void setTotalTradingAmount(String totalTradingAmount) {
		this.totalTradingAmount = totalTradingAmount;
	}

	public String getOperationDate() {
		return operationDate;
	}

	public void setOperationDate(String operationDate) {
		this.operationDate = operationDate;
	}

	public String getOperationReportUrl() {
		return operationReportUrl;
	}

	public void setOperationReportUrl(String operationReportUrl) {
		this.operationReportUrl = operationReportUrl;
	}
	
	/**
	 * Declared after the accessors above; field order has no effect on how the class behaves.
	 */
	private List<HomeProjectInfo> projectInfoList ;


	/**
	 * Like the banner list, the project list is returned as stored and is null until set.
	 */
	public List<HomeProjectInfo> getProjectInfoList() {
		return projectInfoList;
	}

	public void setProjectInfoList(List<HomeProjectInfo> projectInfoList) {
		this.projectInfoList = projectInfoList;
	}
}

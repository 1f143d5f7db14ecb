/*
 * Describes one gift entry with seventeen String fields exposed only through getters. There is no
 * setter or constructor, so values can be written only from inside the class or by a reflective
 * binder, and any field left unwritten reads null.
 */
package com.daltabex.http.result.info;

public class GiftItemInfo {

	private String imgUrl;
	private String discount;//奖励利率
	/**
	 * targetUrl and url are separate fields. No method here links them or falls back from one to
	 * the other.
	 */
	private String targetUrl;//目标地址
	private String icon;
	private String title;
	private String content;
	private String url;
	private String giftName;
	private String source;//来源　
	/**
	 * type and giftType are kept apart. Reading one gives no information about the other.
	 */
	private String type;//类型
	private String unit;//单位
	private String amount;//体验金额
	private String validity;//周期
	private String startMoney;//起购金额
	private String rule; //规则
	private String giftType;//产品类型
	/**
	 * The status is text, so callers compare it with equals against whatever values the producer
	 * sends.
	 */
	private String status;//体验金状态

	public String getDiscount() {
		return discount;
	}

	public String getTargetUrl() {
		return targetUrl;
	}
	
	
	public String getType() {
		return type;
	}


	public String getUnit() {
		return unit;
	}


	public String getAmount() {
		return amount;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getUrl() {
		return url;
	}

	public String getGiftName() {
		return giftName;
	}

	public String getSource() {
		return source;
	}

	public String getValidity() {
		return validity;
	}

	public String getStartMoney() {
		return startMoney;
	}

	public String getRule() {
		return rule;
	}
	
	public String getGiftType() {
		return giftType;
	}

	
	public String getStatus() {
		return status;
	}

}

/*
 * Holds the user center reply: balance, identity, earnings, points, sign-in flag, auto-bid state,
 * contact data and an asset breakdown. Most fields are strings and are read only through getters.
 */
package com.daltabex.bean.usercentermodel;

import java.io.Serializable;

/**
 * 用户中心信息 (member/income)
 */
public class ResultObject implements Serializable {
	/**
	 * The money fields b, ic, total, principal, interest and frozen are strings, so arithmetic or
	 * comparison needs parsing first.
	 */
	private String b; // 余额
	private String u; // 用户名
	private String img; // 头像 (base64)
	/**
	 * isVerifyID and isSign are strings, not booleans, so any check on them must compare text.
	 */
	private String isVerifyID;
	private String ic; // 累计收益
	private String investCount; // 投资笔数
	private String point; // 积分
	/**
	 * A boxed Boolean, so it can be null, and unboxing it in a condition then throws
	 * NullPointerException.
	 */
	private Boolean isEnable; // 自动投标是否开启
	private String isSign; // 是否签到 0/1
	private String realName; // 真实姓名
	private String mobile; // 手机号
	private String vipLevel; // 会员等级
	private String deliveryAddress; // 收货地址
	private String total; // 总资产
	private String principal; // 待收本金
	private String interest; // 待收利息
	private String frozen; // 冻结资金

	public String getB() {
		return b;
	}

	public String getU() {
		return u;
	}

	public String getImg() {
		return img;
	}

	public String getIsVerifyID() {
		return isVerifyID;
	}

	public String getIc() {
		return ic;
	}

	public String getInvestCount() {
		return investCount;
	}

	public String getPoint() {
		return point;
	}

	public Boolean getIsEnable() {
		return isEnable;
	}

	public String getIsSign() {
		return isSign;
	}

	public String getRealName() {
		return realName;
	}

	public String getMobile() {
		return mobile;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public String getTotal() {
		return total;
	}

	public String getPrincipal() {
		return principal;
	}

	public String getInterest() {
		return interest;
	}

	public String getFrozen() {
		return frozen;
	}
}

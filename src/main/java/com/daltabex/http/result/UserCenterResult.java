/*
 * Collects the values for a user-center tab: an unread flag, avatar and name, a VIP level and
 * several asset and balance figures, all as Strings. Values are stored and returned unchanged. The
 * class never checks that totalAsset agrees with the pending, freezing or balance amounts, so any
 * sum or comparison is left to the caller after parsing.
 */
package com.daltabex.http.result;

/**
 * 用户中心-页签页数据 
 *
 */
public class UserCenterResult {

	/**
	 * The flag is text, so callers test it with equals against the string values rather than as a
	 * boolean.
	 */
	private String hasNoRead;//是否未读消息 0 没有   1有
	private String avatarUrl;
	private String vipLevel;
	/**
	 * The asset figures are independent fields. Updating one never recalculates another.
	 */
	private String totalAsset;
	private String pendingAsset;
	private String freezingAsset;
	private String accumulatedEarning;
	private String realName;
	private String accountBalance;//我的账户余额

	
	/**
	 * hasNoRead has a getter but no setter. Nothing in this class assigns it, so it reads null
	 * unless filled from inside the class or by a reflective binder.
	 */
	public String getHasNoRead() {
		return hasNoRead;
	}
	public String getAvatarUrl() {
		return avatarUrl;
	}
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}
	public String getVipLevel() {
		return vipLevel;
	}
	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}
	public String getTotalAsset() {
		return totalAsset;
	}
	public void setTotalAsset(String totalAsset) {
		this.totalAsset = totalAsset;
	}
	public String getPendingAsset() {
		return pendingAsset;
	}
	public void setPendingAsset(String pendingAsset) {
		this.pendingAsset = pendingAsset;
	}
	public String getFreezingAsset() {
		return freezingAsset;
	}
	public void setFreezingAsset(String freezingAsset) {
		this.freezingAsset = freezingAsset;
	}
	public String getAccumulatedEarning() {
		return accumulatedEarning;
	}
	public void setAccumulatedEarning(String accumulatedEarning) {
		this.accumulatedEarning = accumulatedEarning;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public String getAccountBalance() {
		return accountBalance;
	}
	public void setAccountBalance(String accountBalance) {
		this.accountBalance = accountBalance;
	}

}

/*
 * Reports an account balance and five on/off flags about payment and bidding setup, each as a
 * String with a getter and setter. The flags are text rather than booleans. A caller checks them
 * with equals against the documented values, and an unset flag reads null, which matches neither
 * state.
 */
package com.daltabex.http.result;

public class UserRegisterResult {

	private String accountBalance;
	/**
	 * Compare these flags with equals, not ==, because two equal Strings built at runtime need not
	 * be the same object.
	 */
	private String isOpenFastPayment; //1 已开通   0 未开通
	private String liandongBankcard;//是否绑定连动银行卡 1 已经开通 0     未开通
	private String liandongRegister;//连动优势是否注册 1 已经开通 0 未开通
	private String liandongStart;//是否开启连动优势 1 已经开启 0    未开启
	/**
	 * Like the other flags, this is stored as given. The class does not reject values other than
	 * the two states.
	 */
	private String noPassWordInvest;// 是否开启免密投标 1 已经开启 0 

	public String getAccountBalance() {
		return accountBalance;
	}

	public void setAccountBalance(String accountBalance) {
		this.accountBalance = accountBalance;
	}

	public String getIsOpenFastPayment() {
		return isOpenFastPayment;
	}

	public void setIsOpenFastPayment(String isOpenFastPayment) {
		this.isOpenFastPayment = isOpenFastPayment;
	}

	public String getLiandongBankcard() {
		return liandongBankcard;
	}

	public void setLiandongBankcard(String liandongBankcard) {
		this.liandongBankcard = liandongBankcard;
	}

	public String getLiandongRegister() {
		return liandongRegister;
	}

	public void setLiandongRegister(String liandongRegister) {
		this.liandongRegister = liandongRegister;
	}

	public String getLiandongStart() {
		return liandongStart;
	}

	public void setLiandongStart(String liandongStart) {
		this.liandongStart = liandongStart;
	}

	public String getNoPassWordInvest() {
		return noPassWordInvest;
	}

	public void setNoPassWordInvest(String noPassWordInvest) {
		this.noPassWordInvest = noPassWordInvest;
	}
	
}

/*
 * Carries six String values that are set together through the only constructor and then read or
 * replaced one at a time through getters and setters. Every value, accountBalance and the
 * isOpenFastPayment and noPassWordInvest values included, is kept as text with no parsing or
 * checking, so callers must convert them themselves. Unlike the ResultObject types in the other
 * packages, this one does not implement Serializable.
 */
package com.daltabex.bean.checkRegisterBean;

public class ResultObject {



    private String liandongStart;
    private String liandongRegister;
    private String liandongBankcard;
    private String accountBalance;
    private String isOpenFastPayment;
    private String noPassWordInvest;

    /**
     * As the only constructor, it makes callers supply all six values at once; since every
     * parameter is a String, swapping two arguments still compiles, so the argument order must
     * match this parameter list exactly.
     */
    public ResultObject(String liandongStart, String liandongRegister, String liandongBankcard, String accountBalance, String isOpenFastPayment, String noPassWordInvest) {
        this.liandongStart = liandongStart;
        this.liandongRegister = liandongRegister;
        this.liandongBankcard = liandongBankcard;
        this.accountBalance = accountBalance;
        this.isOpenFastPayment = isOpenFastPayment;
        this.noPassWordInvest = noPassWordInvest;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field shows as 'null' and looks the
        // same as the literal text null.
        return "ResultObject{" +
                "liandongStart='" + liandongStart + '\'' +
                ", liandongRegister='" + liandongRegister + '\'' +
                ", liandongBankcard='" + liandongBankcard + '\'' +
                ", accountBalance='" + accountBalance + '\'' +
                ", isOpenFastPayment='" + isOpenFastPayment + '\'' +
                ", noPassWordInvest='" + noPassWordInvest + '\'' +
                '}';
    }

    public String getLiandongStart() {
        return liandongStart;
    }

    public void setLiandongStart(String liandongStart) {
        this.liandongStart = liandongStart;
    }

    public String getLiandongRegister() {
        return liandongRegister;
    }

    public void setLiandongRegister(String liandongRegister) {
        this.liandongRegister = liandongRegister;
    }

    public String getLiandongBankcard() {
        return liandongBankcard;
    }

    public void setLiandongBankcard(String liandongBankcard) {
        this.liandongBankcard = liandongBankcard;
    }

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

    public String getNoPassWordInvest() {
        return noPassWordInvest;
    }

    public void setNoPassWordInvest(String noPassWordInvest) {
        this.noPassWordInvest = noPassWordInvest;
    }
}

/*
 * Holds an account balance as text and four lists of AutoBidType options, one list per auto-bid
 * category. AutoBid carries one instance of this class. The constructor takes all five values at
 * once, and each value also has its own getter and setter pair.
 */
package com.daltabex.bean.autobid;

import java.io.Serializable;
import java.util.List;

public class ResultObject implements Serializable {
    /**
     * Kept as a String, so it must be parsed before any arithmetic. Double.parseDouble throws
     * NumberFormatException on text that is not a number and NullPointerException on null.
     */
    String accountBalance;
    /**
     * The four lists share one element type, so the constructor's last four arguments can be
     * passed in the wrong order without a compile error.
     */
    List<AutoBidType> auto_bid_loan_type;
    List<AutoBidType> auto_bid_invest_type;
    List<AutoBidType> auto_bid_loan_period;
    List<AutoBidType> auto_bid_repayment_way_type;

    /**
     * Stores the lists by reference, so any changes the caller makes to them afterwards show
     * through the getters and toString.
     */
    public ResultObject(String accountBalance, List<AutoBidType> auto_bid_loan_type, List<AutoBidType> auto_bid_invest_type, List<AutoBidType> auto_bid_loan_period, List<AutoBidType> auto_bid_repayment_way_type) {
        this.accountBalance = accountBalance;
        this.auto_bid_loan_type = auto_bid_loan_type;
        this.auto_bid_invest_type = auto_bid_invest_type;
        this.auto_bid_loan_period = auto_bid_loan_period;
        this.auto_bid_repayment_way_type = auto_bid_repayment_way_type;
    }

    @Override
    public String toString() {
        // Each list prints through List's toString, for example [a, b], with each AutoBidType
        // rendered by its own toString.
        return "ResultObject{" +
                "accountBalance='" + accountBalance + '\'' +
                ", auto_bid_loan_type=" + auto_bid_loan_type +
                ", auto_bid_invest_type=" + auto_bid_invest_type +
                ", auto_bid_loan_period=" + auto_bid_loan_period +
                ", auto_bid_repayment_way_type=" + auto_bid_repayment_way_type +
                '}';
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public List<AutoBidType> getAuto_bid_loan_type() {
        return auto_bid_loan_type;
    }

    public void setAuto_bid_loan_type(List<AutoBidType> auto_bid_loan_type) {
        this.auto_bid_loan_type = auto_bid_loan_type;
    }

    public List<AutoBidType> getAuto_bid_invest_type() {
        return auto_bid_invest_type;
    }

    public void setAuto_bid_invest_type(List<AutoBidType> auto_bid_invest_type) {
        this.auto_bid_invest_type = auto_bid_invest_type;
    }

    public List<AutoBidType> getAuto_bid_loan_period() {
        return auto_bid_loan_period;
    }

    public void setAuto_bid_loan_period(List<AutoBidType> auto_bid_loan_period) {
        this.auto_bid_loan_period = auto_bid_loan_period;
    }

    public List<AutoBidType> getAuto_bid_repayment_way_type() {
        return auto_bid_repayment_way_type;
    }

    public void setAuto_bid_repayment_way_type(List<AutoBidType> auto_bid_repayment_way_type) {
        this.auto_bid_repayment_way_type = auto_bid_repayment_way_type;
    }
}

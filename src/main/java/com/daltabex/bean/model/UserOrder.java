/*
 * Holds three text values for an order, orderID, no_agree and cardNo, read and written through
 * plain accessors with no checks.
 */
package com.daltabex.bean.model;

import java.io.Serializable;

public class UserOrder implements Serializable{

    private String orderID;

    private String no_agree;

    private String cardNo;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getNo_agree() {
        return no_agree;
    }

    public void setNo_agree(String no_agree) {
        this.no_agree = no_agree;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Parameters follow field order and are all Strings, so a swapped argument compiles and lands
     * in the wrong field.
     */
    public UserOrder(String orderID, String no_agree, String cardNo) {
        this.orderID = orderID;
        this.no_agree = no_agree;
        this.cardNo = cardNo;
    }

    /**
     * Leaves all three fields null until setters run.
     */
    public UserOrder() {
    }

    @Override
    public String toString() {
        // Values are printed unquoted, so a null field and the text null look the same.
        return "UserOrder [orderID=" + orderID + ", no_agree=" + no_agree + ", cardNo=" + cardNo + "]";
    }


}

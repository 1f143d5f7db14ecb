/*
 * Read-only record of one payment plan entry: two due-date strings, a count and an amount. It has
 * getters, no setters and no declared constructor.
 */
package com.daltabex.bean.PaymentPlan;

import java.io.Serializable;

public class PaymentPlan implements Serializable {
    String due_date;
    String due_date_format;
    int count;
    Double amount;

    public String getDue_date() {
        return due_date;
    }

    public String getDue_date_format() {
        return due_date_format;
    }

    public Double getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

}

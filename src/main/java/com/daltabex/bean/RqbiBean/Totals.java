/*
 * One coin detail entry with a remark, a date and an amount. The amount stays a string, so callers
 * must parse it before doing arithmetic.
 */
package com.daltabex.bean.RqbiBean;

import java.io.Serializable;

/**
 * 融钱币明细: 说明, 日期, 数量
 */
public class Totals implements Serializable {
    String remarks;
    String date;
    String amount;

    public String getRemarks() {
        return remarks;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }
}

/*
 * Holds coin counts as ints plus a list of Totals detail entries. The fields are package-private
 * with no setters.
 */
package com.daltabex.bean.RqbiBean;

import java.io.Serializable;
import java.util.List;

/**
 * 融钱币: 总数, 未使用, 已过期, 和明细列表
 */
public class ResultObject implements Serializable {
    /**
     * The counts default to 0 and totals to null when nothing sets them.
     */
    int total;
    int unused;
    int expire;
    List<Totals> totals;

    public int getTotal() {
        return total;
    }

    public int getUnused() {
        return unused;
    }

    public int getExpire() {
        return expire;
    }

    public List<Totals> getTotals() {
        return totals;
    }
}

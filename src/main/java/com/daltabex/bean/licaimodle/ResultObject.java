/*
 * Wraps a list of InvestList records with no other state; the reference is stored as given, so
 * later changes to that list show through getList.
 */
package com.daltabex.bean.licaimodle;

import java.io.Serializable;
import java.util.List;

public class ResultObject implements Serializable{

    private List<InvestList> list;

    public List<InvestList> getList() {
        return list;
    }

    public void setList(List<InvestList> list) {
        this.list = list;
    }

    public ResultObject(List<InvestList> list) {
        this.list = list;
    }

    public ResultObject() {
    }

    @Override
    public String toString() {
        return "ResultObject [list=" + list + "]";
    }
}

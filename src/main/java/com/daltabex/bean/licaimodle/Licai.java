/*
 * Wraps one response: a numeric result code, an error text and a list of InvestList records in
 * resultObject. Plain accessors with no checks, so resultObject may be null or empty.
 */
package com.daltabex.bean.licaimodle;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing succeeds only if the list object and each of its elements are serializable.
 */
public class Licai implements Serializable{

    private String errInfo;

    private int result;

    private List<InvestList> resultObject;

    public String getErrInfo() {
        return errInfo;
    }

    public void setErrInfo(String errInfo) {
        this.errInfo = errInfo;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<InvestList> getResultObject() {
        return resultObject;
    }

    public void setResultObject(List<InvestList> resultObject) {
        this.resultObject = resultObject;
    }

    public Licai(String errInfo, int result, List<InvestList> resultObject) {
        this.errInfo = errInfo;
        this.result = result;
        this.resultObject = resultObject;
    }

    public Licai() {
    }

    @Override
    public String toString() {
        // The list prints through its own toString, so each InvestList element shows all its
        // fields.
        return "Licai{" +
                "errInfo='" + errInfo + '\'' +
                ", result=" + result +
                ", resultObject=" + resultObject +
                '}';
    }
}

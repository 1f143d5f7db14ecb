/*
 * Envelope for auto-bid settings: an error text, an int status and one ResultObject from this
 * package that holds the balance and the option lists.
 */
package com.daltabex.bean.autobid;

import java.io.Serializable;

public class AutoBid implements Serializable {
    String errInfo;
    int result;
    /**
     * Holds whatever the constructor or setter received, including null, so callers should check
     * it before reading the option lists.
     */
    ResultObject resultObject;

    public AutoBid(String errInfo, int result, ResultObject resultObject) {
        this.errInfo = errInfo;
        this.result = result;
        this.resultObject = resultObject;
    }

    @Override
    public String toString() {
        return "AutoBid{" +
                "errInfo='" + errInfo + '\'' +
                ", result=" + result +
                ", resultObject=" + resultObject +
                '}';
    }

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

    public ResultObject getResultObject() {
        return resultObject;
    }

    public void setResultObject(ResultObject resultObject) {
        this.resultObject = resultObject;
    }
}

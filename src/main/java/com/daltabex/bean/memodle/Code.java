/*
 * Holds a response with a numeric result, an error text and a single String in resultObject, where
 * the other response types carry a list or object.
 */
package com.daltabex.bean.memodle;

import java.io.Serializable;

public class Code implements Serializable{

    private String errInfo;

    private String resultObject;

    private int result;

    public String getErrInfo() {
        return errInfo;
    }

    public void setErrInfo(String errInfo) {
        this.errInfo = errInfo;
    }

    public String getResultObject() {
        return resultObject;
    }

    public void setResultObject(String resultObject) {
        this.resultObject = resultObject;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Parameter order is errInfo, resultObject, result; the first two are both Strings, so
     * swapping them compiles and stores each in the other's field.
     */
    public Code(String errInfo, String resultObject, int result) {
        this.errInfo = errInfo;
        this.resultObject = resultObject;
        this.result = result;
    }

    public Code() {
    }

    @Override
    public String toString() {
        return "Regist [errInfo=" + errInfo + ", resultObject=" + resultObject + ", result=" + result + "]";
    }
}

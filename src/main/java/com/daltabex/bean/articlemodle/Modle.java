/*
 * Envelope for an Article list with an error text and an int status. errInfo and resultObject are
 * private while result is package-private, so same-package code can reach only result directly.
 */
package com.daltabex.bean.articlemodle;

import java.io.Serializable;
import java.util.List;

public class Modle implements Serializable {
    private String errInfo;
    int result;
    private List<Article> resultObject;

    public Modle(String errInfo, int result, List<Article> resultObject) {
        this.errInfo = errInfo;
        this.result = result;
        this.resultObject = resultObject;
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

    public List<Article> getResultObject() {
        // Returns the stored list itself, not a copy, so edits made by the caller change this
        // object.
        return resultObject;
    }

    public void setResultObject(List<Article> resultObject) {
        this.resultObject = resultObject;
    }

    @Override
    public String toString() {
        return "Modle{" +
                "errInfo='" + errInfo + '\'' +
                ", result=" + result +
                ", resultObject=" + resultObject +
                '}';
    }
}

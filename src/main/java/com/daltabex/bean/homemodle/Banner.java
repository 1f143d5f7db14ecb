/*
 * Carries a response with an error text, an integer result code and a list of this package's
 * ResultObject entries; the only constructor takes all three values, and setters replace them
 * afterwards.
 */
package com.daltabex.bean.homemodle;

import java.io.Serializable;
import java.util.List;

public class Banner implements Serializable {

    private String errInfo;
    private int result;
    /**
     * ResultObject here resolves to the class in this same package, not
     * com.daltabex.bean.investmodle.ResultObject. Nothing prevents the list from being null or empty.
     */
    private List<ResultObject> resultObject;

    /**
     * There is no no-argument constructor here, unlike ModelBase and both Invest classes, so any
     * code building a Banner must supply all three values.
     */
    public Banner(String errInfo, int result, List<ResultObject> resultObject) {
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

    public List<ResultObject> getResultObject() {
        return resultObject;
    }

    public void setResultObject(List<ResultObject> resultObject) {
        this.resultObject = resultObject;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, which calls toString on each entry.
        return "Banner{" +
                "errInfo='" + errInfo + '\'' +
                ", result=" + result +
                ", resultObject=" + resultObject +
                '}';
    }
}

/*
 * Serializable holder for a response made of an integer result, an error string and a list of
 * QueryObject entries, with getters, setters and a toString that prints all three. It has only the
 * three-argument constructor, so callers must supply every field at once. The list is stored as
 * passed in, not copied, so later changes to the caller's list show through getResultObject.
 */
package com.daltabex.bean.AutoInvestQuery;

import java.io.Serializable;
import java.util.List;

public class Query implements Serializable{

    String errInfo;
    int result;
    List<QueryObject> resultObject;

    @Override
    public String toString() {
        return "Query{" +
                "errInfo='" + errInfo + '\'' +
                ", result=" + result +
                ", resultObject=" + resultObject +
                '}';
    }

    public Query(String errInfo, int result, List<QueryObject> resultObject) {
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

    public List<QueryObject> getResultObject() {
        return resultObject;
    }

    public void setResultObject(List<QueryObject> resultObject) {
        this.resultObject = resultObject;
    }
}

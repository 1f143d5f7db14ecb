package com.daltabex.bean.loanrecord;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are package-private, so classes in com.daltabex.bean.loanrecord can bypass the setters. Only
 * the three-argument constructor exists. Java serialization succeeds only if every list element is
 * itself Serializable.
 */
public class LoanRecord implements Serializable{
    String errInfo;
    int result;
    List<Record> resultObject;

    public LoanRecord(String errInfo, int result, List<Record> resultObject) {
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

    public List<Record> getResultObject() {
        return resultObject;
    }

    public void setResultObject(List<Record> resultObject) {
        this.resultObject = resultObject;
    }

    @Override
    public String toString() {
        return "LoanRecord{" +
                "errInfo='" + errInfo + '\'' +
                ", result=" + result +
                ", resultObject=" + resultObject +
                '}';
    }
}

/*
 * Carries one response made of an error text, an integer result code and a flat string-to-string
 * payload; values go in through the constructor or setters and come back unchanged through the
 * getters, and toString renders all three for logging.
 */
package com.daltabex.bean.getbandcardlist;

import java.io.Serializable;
import java.util.Map;

public class CardList implements Serializable{
    String errInfo;
    int result;
    /**
     * Payload entries are plain strings, so any nested or numeric value must already be text; the
     * map reference passed in is stored as is.
     */
    Map<String, String> resultObject;

    public CardList(String errInfo, int result, Map<String, String> resultObject) {
        this.errInfo = errInfo;
        this.result = result;
        this.resultObject = resultObject;
    }

    @Override
    public String toString() {
        return "CardList{" +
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

    public Map<String, String> getResultObject() {
        return resultObject;
    }

    public void setResultObject(Map<String, String> resultObject) {
        this.resultObject = resultObject;
    }
}

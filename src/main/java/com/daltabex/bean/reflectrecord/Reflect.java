/*
 * Holds a response made of an errInfo string, an int result code and a list of Record entries,
 * stored as resultObject. There is only the three-argument constructor, so each instance starts
 * with all three values given.
 */
package com.daltabex.bean.reflectrecord;

import java.io.Serializable;
import java.util.List;

public class Reflect implements Serializable {

    /**
     * The fields are package-private, so other classes in this package can read them without the
     * getters.
     */
    String errInfo;
    int result;
    /**
     * With no import, Record here is not com.daltabex.bean.recordmodle.Record.
     */
    List<Record> resultObject;

    public Reflect(String errInfo, int result, List<Record> resultObject) {
        this.errInfo = errInfo;
        this.result = result;
        this.resultObject = resultObject;
    }

    @Override
    public String toString() {
        return "Reflect{" +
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

    /**
     * Returns the held list itself; adding or removing items through it changes this object.
     */
    public List<Record> getResultObject() {
        return resultObject;
    }

    public void setResultObject(List<Record> resultObject) {
        this.resultObject = resultObject;
    }
}

/*
 * Response envelope with an int status, an error text and a single ResultObject, which Moshi reads
 * and writes under the key resultObject.
 */
package com.daltabex.bean.RqbiBean;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class RqbiBean implements Serializable {
    int result;
    String errInfo;
    @Json(name = "resultObject")
    ResultObject rqbiBean;

    public RqbiBean(int result, String errInfo, ResultObject rqbiBean) {
        this.result = result;
        this.errInfo = errInfo;
        this.rqbiBean = rqbiBean;
    }

    @Override
    public String toString() {
        return "RqbiBean{" +
                "result=" + result +
                ", errInfo='" + errInfo + '\'' +
                ", resultObject=" + rqbiBean +
                '}';
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getErrInfo() {
        return errInfo;
    }

    public void setErrInfo(String errInfo) {
        this.errInfo = errInfo;
    }

    /**
     * The accessor names follow the JSON key rather than the field name.
     */
    public ResultObject getResultObject() {
        return rqbiBean;
    }

    public void setResultObject(ResultObject rqbiBean) {
        this.rqbiBean = rqbiBean;
    }
}

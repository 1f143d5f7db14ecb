/*
 * Wraps a monthly-payment response made of an error text, an int status and the list of
 * PaymentMonth rows. The constructor sets all three together, or the setters set them one at a
 * time.
 */
package com.daltabex.bean.PaymentOfMonth;

import java.io.Serializable;
import java.util.List;

public class PaymentOfMonth implements Serializable {
    String errInfo;
    int result;
    /**
     * The list reference is stored and returned as is, so changes made through getResultObject
     * show up in this object and in toString.
     */
    List<PaymentMonth> resultObject;

    public PaymentOfMonth(String errInfo, int result, List<PaymentMonth> resultObject) {
        this.errInfo = errInfo;
        this.result = result;
        this.resultObject = resultObject;
    }

    @Override
    public String toString() {
        return "PaymentOfMonth{" +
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

    public List<PaymentMonth> getResultObject() {
        return resultObject;
    }

    public void setResultObject(List<PaymentMonth> resultObject) {
        this.resultObject = resultObject;
    }
}

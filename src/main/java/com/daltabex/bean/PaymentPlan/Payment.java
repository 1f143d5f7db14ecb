/*
 * Has the same envelope shape as PaymentOfMonth but carries PaymentPlan entries: an error text, an
 * int status and a list, all passed to the constructor at once.
 */
package com.daltabex.bean.PaymentPlan;

import java.io.Serializable;
import java.util.List;

public class Payment implements Serializable {
    String errInfo;
    /**
     * A primitive int, so unlike the text and list fields it can never be null.
     */
    int result;
    List<PaymentPlan> resultObject;

    public Payment(String errInfo, int result, List<PaymentPlan> resultObject) {
        this.errInfo = errInfo;
        this.result = result;
        this.resultObject = resultObject;
    }

    @Override
    public String toString() {
        // Prints the list through each PaymentPlan's own toString. PaymentPlan declares none, so
        // its entries show as the class name and a hash.
        return "Payment{" +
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

    public List<PaymentPlan> getResultObject() {
        return resultObject;
    }

    public void setResultObject(List<PaymentPlan> resultObject) {
        this.resultObject = resultObject;
    }
}

/*
 * Holds a login response: a numeric result, an error text and a LoginResultObject in resultObject,
 * with plain accessors and no checks.
 */
package com.daltabex.bean.memodle;

import java.io.Serializable;

public class Login implements Serializable{

    private String errInfo;

    private int result;

    private LoginResultObject resultObject;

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

    public LoginResultObject getResultObject() {
        return resultObject;
    }

    public void setResultObject(LoginResultObject resultObject) {
        this.resultObject = resultObject;
    }

    public Login(String errInfo, int result, LoginResultObject resultObject) {
        this.errInfo = errInfo;
        this.result = result;
        this.resultObject = resultObject;
    }

    /**
     * Leaves result at 0 and both references null until the setters run.
     */
    public Login() {
    }

    @Override
    public String toString() {
        // The nested resultObject prints through its own toString; a null one prints as null.
        return "Login [errInfo=" + errInfo + ", result=" + result + ", resultObject=" + resultObject + "]";
    }
}

package com.daltabex.http.result;

/**
 * 接口返回的统一结构: result (>=1 成功), errInfo (错误信息), resultObject (数据),
 * flagObject (总记录数).
 */
public class HttpResult<T> {

	private int result;

	private String errInfo;

	private T resultObject;

	private String flagObject;

	public int getResult() {
		return result;
	}

	public String getErrInfo() {
		return errInfo;
	}

	public T getResultObject() {
		return resultObject;
	}

	public String getFlagObject() {
		return flagObject;
	}
}

package com.lidroid.xutils.http;

/**
 * Stands in for xUtils' response holder: the parsed result.
 */
public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}

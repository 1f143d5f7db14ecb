package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

/**
 * Stands in for xUtils' request parameters: the request body entity.
 */
public class RequestParams {

    private HttpEntity bodyEntity;

    public void setBodyEntity(HttpEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    public HttpEntity getBodyEntity() {
        return bodyEntity;
    }
}

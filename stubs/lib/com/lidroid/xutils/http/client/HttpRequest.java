package com.lidroid.xutils.http.client;

/**
 * Stands in for xUtils' request type: only its method names.
 */
public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }
}

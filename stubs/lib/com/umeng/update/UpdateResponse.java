package com.umeng.update;

/**
 * Stands in for the Umeng update service's answer: the newest version and where its APK is.
 */
public class UpdateResponse {

    final String version;
    final String url;

    UpdateResponse(String version, String url) {
        this.version = version;
        this.url = url;
    }
}

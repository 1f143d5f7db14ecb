package com.renrovel.apptrack;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one tracking request (a GET of the built url) off the main thread; the url and its
 * response code are stored when setStoreRequest is on. Failures are only logged.
 */
class RequestThread extends Thread {

    private final String url;

    RequestThread(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        try {
            AppTracker.insertRequestUrl(url);
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            int code;
            try {
                code = conn.getResponseCode();
            } finally {
                conn.disconnect();
            }
            AppTracker.updateRequestStatus(url, code);
            AppTracker.log("i", "response\t\t" + code + "\t\t" + url);
        } catch (Exception e) {
            AppTracker.log("e", e.getMessage());
        }
    }
}

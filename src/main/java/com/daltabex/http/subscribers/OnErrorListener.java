/*
 * Callback that BaseSubscriber calls instead of its toasts when a request fails.
 */
package com.daltabex.http.subscribers;

public interface OnErrorListener {
    void onError(Throwable e);
}

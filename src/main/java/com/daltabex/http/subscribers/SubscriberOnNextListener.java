/*
 * Callback that BaseSubscriber calls with each value the request emits.
 */
package com.daltabex.http.subscribers;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}

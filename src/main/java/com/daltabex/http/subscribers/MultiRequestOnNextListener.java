/*
 * Callback interface that receives one value of type T.
 */
package com.daltabex.http.subscribers;

public interface MultiRequestOnNextListener<T> {
    void onNext(T t);
}

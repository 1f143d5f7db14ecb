package com.daltabex.http.model;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends a Retrofit request on an IO thread and delivers its result to the subscriber on the main
 * thread.
 */
public class BaseModel {

    /**
     * @param owner the screen (RxActivity or RxSupportFragment) that asks
     */
    public static <T> void sendRequest(Object owner, Observable<T> observable, Subscriber<? super T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}

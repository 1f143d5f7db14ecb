package com.daltabex.http.model;

import com.daltabex.rxlifecycle.RxActivity;
import com.daltabex.rxlifecycle.RxSupportFragment;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends a Retrofit request on an IO thread and delivers its result to the subscriber on the main
 * thread, until the owner is destroyed.
 */
public class BaseModel {

    /**
     * @param owner the screen (RxActivity or RxSupportFragment) that asks
     */
    public static <T> void sendRequest(Object owner, Observable<T> observable, Subscriber<? super T> subscriber) {
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        if (owner instanceof RxActivity) {
            ((RxActivity) owner).subscriptions.add(subscription);
        } else if (owner instanceof RxSupportFragment) {
            ((RxSupportFragment) owner).subscriptions.add(subscription);
        }
    }
}

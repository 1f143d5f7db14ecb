/*
 * Adapts an RxJava Subscriber for HTTP calls: each emitted value goes to a
 * SubscriberOnNextListener, and errors become a toast unless an OnErrorListener was set. When
 * needProgress is true, a ProgressDialogHandler shows a dialog from onStart until the stream
 * completes or fails. The handler is given this subscriber as its ProgressCancelListener, so
 * cancelling the dialog unsubscribes.
 */
package com.daltabex.http.subscribers;

import android.content.Context;
import android.widget.Toast;

import com.daltabex.common.util.LogUtil;
import com.umeng.fb.example.proguard.ProgressCancelListener;
import com.umeng.fb.example.proguard.ProgressDialogHandler;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    /**
     * Raw type, so values reach onNext without a compile-time check against T.
     */
    private SubscriberOnNextListener mSubscriberOnNextListener;
    /**
     * Null when no progress was requested, and set to null after the first dismiss, so a later
     * dismiss unsubscribes instead.
     */
    private ProgressDialogHandler mProgressDialogHandler;
    private Context mContext;
    private OnErrorListener onErrorListener;

    public BaseSubscriber(SubscriberOnNextListener listener, Context context, boolean needProgress) {
        this(listener, context, needProgress, "");
    }

    public BaseSubscriber(SubscriberOnNextListener listener, Context context, boolean needProgress, String message) {
        mSubscriberOnNextListener = listener;
        mContext = context;
        if (needProgress) {
            mProgressDialogHandler = new ProgressDialogHandler(mContext, this, true);
        }
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            // 1: show the progress dialog
            mProgressDialogHandler.obtainMessage(1).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            // 2: dismiss the progress dialog
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            mProgressDialogHandler = null;
        } else {
            // Reached when no progress was requested or the dialog was already dismissed.
            unsubscribe();
        }
    }

    @Override
    public synchronized void onStart() {
        showProgressDialog();
    }

    @Override
    public synchronized void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public synchronized void onError(Throwable throwable) {
        LogUtil.logError(throwable);
        dismissProgressDialog();
        // A listener set through setOnErrorListener takes over completely, so no toast is shown;
        // otherwise the first matching exception type picks the toast text.
        if (onErrorListener != null) {
            onErrorListener.onError(throwable);
        } else if (throwable instanceof HttpException) {
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof SocketTimeoutException) {
            Toast.makeText(mContext, "网络连接超时", Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof ConnectException) {
            Toast.makeText(mContext, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "error:" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public synchronized void onNext(T t) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    @Override
    public void onCancelProgress() {
        // Only unsubscribes while still subscribed, which stops the pending request's results from
        // reaching this subscriber.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }

    /**
     * Returns this so it can be chained on the constructor; it must be set before an error arrives
     * to replace the toasts.
     */
    public BaseSubscriber setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
        return this;
    }

}

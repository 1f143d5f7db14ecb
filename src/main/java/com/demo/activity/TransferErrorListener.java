/*
 * Error listener for the transfer header request. onError ignores the throwable, so the header
 * views stay unchanged.
 */
package com.demo.activity;

import com.daltabex.http.subscribers.OnErrorListener;

class TransferErrorListener implements OnErrorListener {

    final MyTransferActivity activity;

    TransferErrorListener(MyTransferActivity myTransferActivity) {
        activity = myTransferActivity;
    }
    @Override
    public void onError(Throwable e) {

    }
}

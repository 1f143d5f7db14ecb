/*
 * This error listener for the gift screen discards every error, with no message, log or change of
 * state.
 */
package com.daltabex.activity;

import com.daltabex.http.subscribers.OnErrorListener;

class EmptyErrorListener implements OnErrorListener{
    final MyGiftActivity activity;

    EmptyErrorListener(MyGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public synchronized void onError(Throwable t) {

    }
}

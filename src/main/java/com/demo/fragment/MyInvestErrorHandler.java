/*
 * Request error handler for MyInvestFragment that stops the list's loading indicator and switches
 * the fragment to its load-error state, which offers a retry.
 */
package com.demo.fragment;

import com.daltabex.http.subscribers.OnErrorListener;

class MyInvestErrorHandler implements OnErrorListener {

    final MyInvestFragment fragment;

    MyInvestErrorHandler(MyInvestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable throwable) {
        fragment.listView.finishLoading();
        // state 1: load error
        fragment.showState(1);
    }

}

/*
 * Error callback tied to a MyInvestActivity; onError receives the throwable and leaves the
 * activity's views unchanged.
 */
package com.demo.activity;

import com.daltabex.http.subscribers.OnErrorListener;

class MyInvestErrorListener implements OnErrorListener {

    final MyInvestActivity activity;

    MyInvestErrorListener(MyInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {
    }
}

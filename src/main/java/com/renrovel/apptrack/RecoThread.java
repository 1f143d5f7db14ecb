package com.renrovel.apptrack;

import android.os.Handler;

/**
 * Runs a recommended-products request off the calling thread; the handler gets a message when it
 * is done.
 */
class RecoThread extends Thread {

    private final Handler handler;
    private final RecoResult recoResult;

    RecoThread(Handler handler, RecoResult recoResult) {
        this.handler = handler;
        this.recoResult = recoResult;
    }

    @Override
    public void run() {
        AppTracker.requestRecoProducts(handler, recoResult);
    }
}

/*
 * Error handler for EarningFragment's earning requests: it calls showState(1) on the fragment only
 * when NetUtil counts the failure as a network fault, and ignores any other error.
 */
package com.daltabex.fragment;

import com.daltabex.http.subscribers.OnErrorListener;
import com.daltabex.http.util.NetUtil;

class EarningErrorListener implements OnErrorListener {
    final EarningFragment fragment;

    EarningErrorListener(EarningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable throwable) {
        if (NetUtil.isNetError(throwable, fragment.getActivity())) {
            fragment.showState(1);
        }
    }
}

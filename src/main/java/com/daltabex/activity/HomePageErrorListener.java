/*
 * On any request error for HomePageActivity, stops the refresh indicator so it does not keep
 * running, then shows a short network-error toast.
 */
package com.daltabex.activity;

import com.daltabex.http.subscribers.OnErrorListener;

class HomePageErrorListener implements OnErrorListener {
    final HomePageActivity activity;

    HomePageErrorListener(HomePageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        activity.stopRefresh();
        activity.showShortToast("网络请求错误");
    }
}

/*
 * Receives the home-page data for HomePageActivity. The refresh indicator is stopped first,
 * whatever the result. A result code of 1 or more stores the result object and rebuilds the
 * banners. Anything else, including a null result, shows a long load-failure toast.
 */
package com.daltabex.activity;

import com.daltabex.http.result.HomeResult;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

class HomeDataListener implements SubscriberOnNextListener {
    final HomePageActivity activity;

    HomeDataListener(HomePageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNext(Object result) {
        handleResult((HttpResult<HomeResult>) result);
    }

    public void handleResult(HttpResult<HomeResult> result) {
        activity.stopRefresh();
        if (result != null && result.getResult() >= 1) {
            activity.homeResult = result.getResultObject();
            activity.refreshBanners();
        }else{
            activity.showLongToast("数据加载失败");
        }
    }
}

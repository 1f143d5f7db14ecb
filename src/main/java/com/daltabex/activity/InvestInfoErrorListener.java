package com.daltabex.activity;

import com.daltabex.http.subscribers.OnErrorListener;

/**
 * When the invest-info request errors, a pending load-more ends and a long toast shows.
 */
class InvestInfoErrorListener implements OnErrorListener{
    final ProjectDetailActivity activity;

    InvestInfoErrorListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable t) {
        activity.investRecordList.finishLoading();
        activity.showLongToast("网络错误:获取瑞友投资信息失败");
    }
}

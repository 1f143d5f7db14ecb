/*
 * Appends one page of investment records to the project detail screen and advances paging. Each
 * non-null page is added to the activity's investRecords, which is created on first use, and a
 * non-empty page also goes to the adapter. Failures toast the server's error text when present, or
 * a fixed message otherwise, and leave the records and the page counter unchanged.
 */
package com.daltabex.activity;

import android.text.TextUtils;

import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.RyInvestResult;
import com.daltabex.http.result.info.RyInvestItemInfo;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.List;

class ProjectDetailInvestRecordSubscriber implements SubscriberOnNextListener {
    final ProjectDetailActivity activity;

    ProjectDetailInvestRecordSubscriber(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleInvestRecords((HttpResult<RyInvestResult>) o);
    }

    public void handleInvestRecords(HttpResult<RyInvestResult> result) {
        if (result != null) {
            if (result.getResult() > 0) {
                List<RyInvestItemInfo> investList = result.getResultObject().getRyInvestList();

                if (null == investList) {
                    activity.showShortToast("获取瑞友投资记录失败");
                } else {
                    if (null == activity.investRecords) {
                        activity.investRecords = new ArrayList<RyInvestItemInfo>();
                    }
                    // The records are added before the size check, so an empty page adds nothing
                    // but still leaves investRecords created.
                    activity.investRecords.addAll(investList);

                    // An empty page ends paging and returns before the adapter or the page counter
                    // is touched.
                    if (0 == investList.size()) {
                        activity.showShortToast("无更多瑞友投资记录");
                        activity.investRecordList.finishLoading();
                        activity.investRecordList.setHasMoreData(false);
                        return;
                    }

                    //更多数据已加载
                    activity.investAdapter.expendData(investList);

                    // Only a page of 10 or more items advances currentPage. For example, 10 items
                    // moves page 1 to 2, while 9 items turns load-more off and keeps the counter
                    // at 1.
                    activity.investRecordList.finishLoading();

                    //少于10条即为没有更多数据
                    if (investList.size() < 10)
                        activity.investRecordList.setHasMoreData(false);
                    else
                        activity.currentPage++;

                }

            } else {
                // A failed code shows the server's message if it has one, and falls back to the
                // fixed text otherwise.
                if (!TextUtils.isEmpty(result.getErrInfo())) {
                    activity.showShortToast(result.getErrInfo());
                } else {
                    activity.showShortToast("获取瑞友投资记录失败");
                }
            }
        } else {
            activity.showShortToast("获取瑞友投资记录失败");
        }
    }
}

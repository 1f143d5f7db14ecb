/*
 * Takes the response to an invest request and, on success, opens LdInvestWebActivity with the
 * returned URL, then finishes the project detail screen. The entered amount, the URL and a map of
 * project name, amount and period are passed as extras under the keys money, url and map.
 * handleInvestInfo is synchronized on this subscriber, so two responses cannot build intents at
 * the same time.
 */
package com.daltabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.LdInvestingResult;
import com.daltabex.http.subscribers.SubscriberOnNextListener;
import com.daltabex.rqt.childactivity.LdInvestWebActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

class ProjectDetailInvestSubscriber implements SubscriberOnNextListener {
    final ProjectDetailActivity activity;

    ProjectDetailInvestSubscriber(ProjectDetailActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onNext(Object o) {
        handleInvestInfo((HttpResult<LdInvestingResult>) o);
    }

    public synchronized void handleInvestInfo(HttpResult<LdInvestingResult> result) {
        if (null == result) {
            activity.showShortToast("获取投资信息失败");
            return;
        }

        // A failed code toasts the server's text only if there is one, and with none it returns
        // silently.
        if (result.getResult() < 1) {
            if (!TextUtils.isEmpty(result.getErrInfo())) {
                activity.showShortToast(result.getErrInfo());
            }
            return;
        }

        //获取的url
        String url = result.getResultObject().getUrl();
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, LdInvestWebActivity.class);

        bundle.putString("money", activity.investMoneyInput.getText().toString());
        bundle.putString("url", url);
        Map<String, Object> sensorsData = new HashMap<>();
        sensorsData.put("project_name", activity.projectDetail.getProjectName());
        sensorsData.put("investMoney", activity.investMoneyInput.getText().toString());
        sensorsData.put("period", activity.projectDetail.getProjectPeriod());
        // HashMap is Serializable, which this cast relies on, and the values put in it must be
        // serializable too for the bundle to be written.
        bundle.putSerializable("map", (Serializable) sensorsData);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // Finishing right after starting removes the detail screen from the back stack, so
        // pressing back on the web page does not return to it.
        activity.finish();
    }
}

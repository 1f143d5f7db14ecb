/*
 * Copies a successful project detail response into activity state and then binds it to the views.
 * On success it hides the error view, stores the detail and sets maxInvestable from the residual
 * amount. It also parses the investment multiple and the minimum as integers. bindProjectDetail
 * runs last, so all of these fields are assigned before it is called.
 */
package com.daltabex.activity;

import android.text.TextUtils;

import com.daltabex.common.util.LogUtil;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.ProjectDetailResult;
import com.daltabex.http.subscribers.SubscriberOnNextListener;
import com.umeng.fb.example.proguard.StringUtils;

/**
 * Applies the project detail response to the activity. Failure means a null result or a code of
 * 0 or below. The error text is toasted only when present, and the error view is shown either way.
 */
class ProjectDetailSubscriber implements SubscriberOnNextListener {
    final ProjectDetailActivity activity;

    ProjectDetailSubscriber(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleDetail((HttpResult<ProjectDetailResult>) o);
    }

    public void handleDetail(HttpResult<ProjectDetailResult> result) {
        if (result == null || result.getResult() <= 0) {
            if (result != null && !TextUtils.isEmpty(result.getErrInfo())) {
                activity.showShortToast(result.getErrInfo());
            }
            activity.showNetworkError();

        } else {
            activity.hideNetworkError();
            activity.projectDetail = result.getResultObject();


            activity.maxInvestable = StringUtils.toBigDecimal(result.getResultObject().getResidualAmount());


            // A non-integer multiple or minimum, such as 100.00, is logged and skipped. If the
            // multiple parses but the minimum does not, investUnit is already updated while
            // minInvest keeps its old value.
            try {
                activity.investUnit = Integer.valueOf(activity.projectDetail.getMultiple());
                activity.minInvest = Integer.valueOf(activity.projectDetail.getMinInvestMoney());
            } catch (Exception e) {
                LogUtil.logError(e);
            }
            // An empty description keeps whatever hint the input already had.
            if (!TextUtils.isEmpty(activity.projectDetail.getMinInvestDesc())) {
                activity.investMoneyInput.setHint(activity.projectDetail.getMinInvestDesc());
            }

            activity.bindProjectDetail();
        }
    }
}

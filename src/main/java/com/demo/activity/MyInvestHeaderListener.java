/*
 * Fills the MyInvestActivity header views from a header request result, copying each summary
 * figure into its own text view once the request has succeeded.
 */
package com.demo.activity;

import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.MyInvestHeaderResult;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

class MyInvestHeaderListener implements SubscriberOnNextListener {

    final MyInvestActivity activity;

    MyInvestHeaderListener(MyInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        updateHeader((HttpResult<MyInvestHeaderResult>) o);
    }

    public void updateHeader(HttpResult<MyInvestHeaderResult> result) {
        // A null result or a result code below 1 counts as a failure, and the header views keep
        // whatever they showed before.
        if (result == null || result.getResult() < 1) {
            return;
        }
        activity.receivedPrincipalView.setText(result.getResultObject().getReceivedPrincipal());
        // Concatenating with an empty literal turns the date into a String, so setText gets text
        // whatever type the getter returns.
        activity.nextPaymentDateView.setText(result.getResultObject().getNextPaymentDate() + "");
        activity.nextPaymentMoneyView.setText(result.getResultObject().getNextPaymentMoney());
        activity.frozenFundsView.setText(result.getResultObject().getFrozenFunds());
        activity.receivedMoneyView.setText(result.getResultObject().getReceivedMoney());
        activity.accumulatedEarningsView.setText(result.getResultObject().getAccumulatedEarnings());
    }

}

/*
 * Receives the next value of the investment detail request and hands it unchanged to the
 * activity's onDetailResult.
 */
package com.demo.activity;

import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.MyInvestDetailResult;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

class MyInvestDescDetailListener implements SubscriberOnNextListener {

    final MyInvestDescActivity activity;

    MyInvestDescDetailListener(MyInvestDescActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // onNext gets an untyped Object, and the value must be an HttpResult<MyInvestDetailResult>
        // for this cast to succeed.
        handleDetail((HttpResult<MyInvestDetailResult>) o);
    }

    public void handleDetail(HttpResult<MyInvestDetailResult> result) {
        activity.onDetailResult(result);
    }

}

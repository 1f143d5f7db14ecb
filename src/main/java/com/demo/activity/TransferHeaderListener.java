/*
 * Receives the transfer header response and writes its four totals into the TextViews of
 * MyTransferActivity.
 */
package com.demo.activity;

import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.MyTransferHeaderResult;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

class TransferHeaderListener implements SubscriberOnNextListener {
    final MyTransferActivity activity;

    TransferHeaderListener(MyTransferActivity myTransferActivity) {
        activity = myTransferActivity;
    }

    @Override
    public void onNext(Object o) {
        // The raw Object is cast without a check, so any other type throws ClassCastException
        // here.
        showTransferHeader((HttpResult<MyTransferHeaderResult>)o);
    }
    public void showTransferHeader(HttpResult<MyTransferHeaderResult> object) {
        MyTransferHeaderResult result;
        // Views are updated only when the response exists and its result is at least 1. A result
        // of 0, for example, leaves the previous text in place.
        if (object!=null && object.getResult()>=1) {
            result = object.getResultObject();
            activity.transferedMoneyView.setText(result.getTransferedMoeny());
            activity.transferableCountView.setText(result.getTransferableCount());
            activity.transferableMoneyView.setText(result.getTransferableMoney());
            activity.transferingMoneyView.setText(result.getTransferingMoney());
        }
    }
}

/*
 * Receives the result of a user-register request and stores its payload on FundDetailActivity as
 * registerResult. A missing or failed result clears that field and shows a short toast instead.
 */
package com.daltabex.activity;

import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.UserRegisterResult;
import com.daltabex.http.subscribers.SubscriberOnNextListener;

class FundDetailRegisterListener
    implements SubscriberOnNextListener
{
    
    @Override
    public void onNext(Object o)
    {
        handleUserRegisterResult((HttpResult)o);
    }

    public void handleUserRegisterResult(HttpResult<UserRegisterResult> httpresult)
    {
        // A null response or a result code of zero or below counts as failure. Both branches
        // overwrite registerResult, so an earlier value never survives a new response.
        if (httpresult == null || httpresult.getResult() <= 0L)
        {
            fundDetailActivity.registerResult = null;
            fundDetailActivity.showShortToast("\u83B7\u53D6\u6CE8\u518C\u4FE1\u606F\u5931\u8D25,\u8BF7\u68C0\u67E5\u60A8\u7684\u7F51\u7EDC");
        } else
        {
            fundDetailActivity.registerResult = (UserRegisterResult)httpresult.getResultObject();
        }
    }

    FundDetailRegisterListener(FundDetailActivity fundDetailActivity1)
    {
        fundDetailActivity = fundDetailActivity1;
    }

	final FundDetailActivity fundDetailActivity;
}

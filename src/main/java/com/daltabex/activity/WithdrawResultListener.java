/*
 * Handles the gift screen's red-envelope withdrawal info. A successful response with money above
 * zero stores the withdrawal key, shows the amount and enables the withdraw button on a red
 * background. A rejected response shows the server's error text, and a null response shows a
 * network toast.
 */
package com.daltabex.activity;

import com.daltabex.http.result.HttpResult;
import com.daltabex.http.result.RedEnvelopeWithdrawResult;
import com.daltabex.http.subscribers.SubscriberOnNextListener;
import com.daltabex.register.R;
import com.umeng.fb.example.proguard.StringUtils;

import java.math.BigDecimal;

class WithdrawResultListener implements SubscriberOnNextListener{
    final MyGiftActivity activity;

    WithdrawResultListener(MyGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleWithdrawInfo((HttpResult<RedEnvelopeWithdrawResult>)o);
    }
    /**
     * 处理获取提现信息
     *
     * @param withdrawInfoResult
     */
    public void handleWithdrawInfo(HttpResult<RedEnvelopeWithdrawResult> withdrawInfoResult) {
        if (withdrawInfoResult != null) {
            if (withdrawInfoResult.getResult() > 0) {
                // After StringUtils.toBigDecimal, the amount is compared with zero. For example,
                // "12.50" enables the button, while a zero amount leaves it as it was and shows no
                // message.
                if (StringUtils.toBigDecimal(withdrawInfoResult.getResultObject().getMoney()).compareTo(BigDecimal.ZERO) > 0) {
                    ((MyGiftActivity)activity).withdrawName = withdrawInfoResult.getResultObject().getWithdrawalKey();
                    activity.availableRedMoneyView.setText(withdrawInfoResult.getResultObject().getMoney());
                    activity.withdrawView.setBackgroundResource(R.drawable.bg_corner_red);
                    activity.withdrawView.setEnabled(true);
                }
            } else {
                activity.showShortToast(withdrawInfoResult.getErrInfo());
            }
        } else {
            activity.showLongToast("网络错误:获取红包提现信息失败");
        }
    }
}

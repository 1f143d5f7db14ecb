/*
 * Handles the answer to a withdrawal request. On success it toasts, resets the available amount to
 * "0", disables the withdraw button with a different background, and reloads the first cached gift
 * fragment. A rejected response shows its error text, and a null one shows a network toast.
 */
package com.daltabex.activity;

import com.daltabex.fragment.MyGiftFragment;
import com.daltabex.http.result.HttpResult;
import com.daltabex.http.subscribers.SubscriberOnNextListener;
import com.daltabex.register.R;

class WithdrawSubmitListener implements SubscriberOnNextListener{
    final MyGiftActivity activity;

    WithdrawSubmitListener(MyGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleWithdrawResult((HttpResult<Object>)o);
    }

    /**
     * 处理提现结果
     *
     * @param withdrawResult
     */
    public void handleWithdrawResult(HttpResult<Object> withdrawResult) {
        if (withdrawResult != null) {
            // Disabling the button matches WithdrawResultListener, which enables it only for an
            // amount above zero. The available balance is now "0", so the button stays off until
            // that check runs again.
            if (withdrawResult.getResult() > 0) {
                activity.showShortToast("提现成功");
                activity.availableRedMoneyView.setText("0");
                activity.withdrawView.setBackgroundResource(R.drawable.bg_corner_curry);
                activity.withdrawView.setEnabled(false);
                ((MyGiftFragment) activity.fragmentCache.get(0)).reload();
            } else {
                activity.showShortToast(withdrawResult.getErrInfo());
            }
        } else {
            activity.showLongToast("网络错误:提现失败");
        }
    }
}

/*
 * When the user-info request errors, shows a long toast, clears accountInfo and blanks the balance
 * text, so no earlier balance stays on the project detail screen.
 */
package com.daltabex.activity;

import com.daltabex.http.subscribers.OnErrorListener;

class UserInfoErrorListener implements OnErrorListener{
    final ProjectDetailActivity activity;

    UserInfoErrorListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable t) {
        activity.showLongToast("获取用户信息失败,请检查您的网络");
        activity.accountInfo = null;

        activity.balanceText.setText("");
    }
}

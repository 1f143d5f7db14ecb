/*
 * Parses a user-center reply into DescriptionActivity's shared userCenter field and, when the
 * result is non-zero, shows the balance string from the result object in the balance view.
 */
package com.daltabex.rqt.childactivity;

import com.umeng.fb.example.proguard.ResponseCallback;

class DescriptionBalanceCallback implements ResponseCallback {
    final DescriptionActivity activity;

    DescriptionBalanceCallback(DescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String response) {
        // The field is replaced even when result is 0, so later readers such as the recharge check
        // see this latest reply.
        activity.userCenter = activity.parseUserCenter(response);

        if (activity.userCenter.getResult() != 0) {
            String balanceStr = activity.userCenter.getResultObject().getB();
            activity.balanceView.setText("当前余额" + balanceStr + "元");
        }
    }

    @Override
    public void onFailure(Throwable error, String response) {
	
    }
}

/*
 * Handles the balance request for AddAutoInvestRuleActivity. On success it parses the response
 * into the activity's autoBid and shows the account balance followed by 元 in balanceText. Failures
 * are only logged.
 */
package com.daltabex.rqt.AutoInvestActivities;

import android.util.Log;

import com.umeng.fb.example.proguard.ResponseCallback;

class BalanceCallback implements ResponseCallback {
    final AddAutoInvestRuleActivity activity;

    BalanceCallback(AddAutoInvestRuleActivity addautoinvestruleactivity) {
        activity = addautoinvestruleactivity;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        Log.e("dict", s);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String s) {
        Log.e("dict", s);
        activity.autoBid = activity.parseAutoBid(s);
        // If either autoBid or its resultObject is null, balanceText keeps its previous text.
        if (activity.autoBid != null && activity.autoBid.getResultObject() != null) {
            activity.balanceText.setText(activity.autoBid.getResultObject().getAccountBalance() + "元");
        }
    }
}

/*
 * Parses the account status and picks the next screen before a recharge. A failure, or a status
 * that cannot be read, leaves the user where they are. Otherwise the screen depends on whether the
 * account is registered and whether it has a bound card.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;

import com.umeng.fb.example.proguard.ResponseCallback;

/**
 * Before a recharge: an unregistered account first goes to real-name verification, one without a
 * bank card to card binding, otherwise to the recharge screen.
 */
class AccountCheckCallback implements ResponseCallback {
    final DescriptionActivity activity;

    AccountCheckCallback(DescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String response) {
        activity.registerStatus = activity.parseRegisterStatus(response);
        // An unparseable response or a missing result object does nothing.
        if (activity.registerStatus == null || activity.registerStatus.getResultObject() == null) {
            return;
        }
        Intent intent;
        // The literal comes first, so a null flag counts as not "1". Registration is checked
        // before the card, so an unregistered account never reaches card binding.
        if (!"1".equals(activity.registerStatus.getResultObject().getLiandongRegister())) {
            intent = new Intent(activity, VerifiedActivity.class);
        } else if (!"1".equals(activity.registerStatus.getResultObject().getLiandongBankcard())) {
            intent = new Intent(activity, BandCardLDFirstActivity.class);
        } else {
            intent = new Intent(activity, RechargeActivity.class);
            intent.putExtra("from", "desc");
        }
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(Throwable error, String response) {
    }
}

/*
 * Decides the next step of an investment of amount once the account-status reply arrives. The
 * checks run in order. If getLiandongRegister is not "1", the verification screen opens. If
 * getLiandongBankcard is not "1", card binding opens. With fast payment open, the amount is
 * compared with the balance in the activity's userCenter. Otherwise the activity requests payment.
 * Any parse or lookup failure ends in an error toast.
 */
package com.daltabex.rqt.childactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.umeng.fb.example.proguard.ResponseCallback;

class DescriptionRechargeCheckCallback implements ResponseCallback {
    final DescriptionActivity activity;
    /**
     * The entered sum as text; it is parsed with Double.valueOf only in the fast-payment branch.
     */
    final String amount;

    DescriptionRechargeCheckCallback(DescriptionActivity activity, String amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String response) {
        // The progress dialog closes first, on success and failure alike.
        activity.progressDialog.dismiss();
        try {
            activity.registerStatus = activity.parseRegisterStatus(response);
            Intent intent;
            if (!activity.registerStatus.getResultObject().getLiandongRegister().equals("1")) {
                intent = new Intent(activity, VerifiedActivity.class);
                activity.startActivity(intent);
            } else if (!activity.registerStatus.getResultObject().getLiandongBankcard().equals("1")) {
                intent = new Intent(activity, BandCardLDFirstActivity.class);
                activity.startActivity(intent);
            } else if (activity.registerStatus.getResultObject().getIsOpenFastPayment() != null
                    && activity.registerStatus.getResultObject().getIsOpenFastPayment().equals("1")) {
                // This needs userCenter to have been set by an earlier balance reply; a null one
                // throws into the catch below. For example, amount "500" with balance "320.5"
                // offers recharge for 179.5, while a balance at or above the amount goes straight
                // on.
                if (Double.valueOf(amount) > Double.valueOf(activity.userCenter.getResultObject().getB())) {
                    Double in = Double.valueOf(amount) - Double.valueOf(activity.userCenter.getResultObject().getB());
                    String messageStr = "本次购买还差" + in + "元,去充值?";

                    // The dialog listener is given the shortfall; cancelling only closes the
                    // dialog.
                    new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage(messageStr).
                            setPositiveButton("确定", new DescriptionRechargeDialogListener(this, in))
                            .setNegativeButton("取消", null).show();
                } else {
                    activity.goInvestNext();
                }
            } else {
                activity.requestPayment();
            }
        } catch (Exception e) {
            // Covers a reply that fails to parse, a missing result object or status field, and
            // amounts that are not numbers.
            Log.e("DescriptionRechargeCheck", "Failed to handle registration status response", e);
            Toast.makeText(activity, "数据异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable error, String response) {
        activity.progressDialog.dismiss();
    }
}

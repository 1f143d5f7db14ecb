/*
 * Shows the integer "returnMoney" from a successful JSON response's "resultObject" in the account
 * screen's transferred-amount text; start and failure callbacks do nothing.
 */
package com.daltabex.activity;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONObject;
import org.json.JSONTokener;

class AccountBalanceCallback implements ResponseCallback{
    final MyAccountActivity activity;

    AccountBalanceCallback(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String t) {
        JSONTokener jsonTokener = new JSONTokener(t);
        try {
            JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
            JSONObject object = jsonObject.optJSONObject("resultObject");
            // If "returnMoney" is missing or cannot be read as a number, optInt falls back to 0
            // and the text shows "0". A missing "resultObject" leaves the text unchanged.
            if (object != null) activity.transferredText.setText(object.optInt("returnMoney",0)+"");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String errorMsg) {

    }
}

/*
 * Reads the 3-, 6-, 12- and 24-month rates from the reply's resultObject and stores them as
 * doubles on MoreActivity; nothing is displayed here.
 */
package com.daltabex.rqt.childactivity;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class MoreRateCallback implements ResponseCallback {
    final MoreActivity activity;

    MoreRateCallback(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String json) {
        JSONTokener jsonTokener = new JSONTokener(json);
        try {
            JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
            // A missing result counts as 0, which leaves all four rates unchanged.
            int result = jsonObject.optInt("result", 0);
            if (result != 0) {
                JSONObject resultObject = jsonObject.optJSONObject("resultObject");
                // Rates arrive as strings keyed by month count, and a missing key becomes "0" and
                // so 0.0; for example, {"3":"8.5"} sets rate3Months to 8.5 and the other three to
                // 0.0.
                activity.rate3Months = Double.valueOf(resultObject.optString("3", "0"));
                activity.rate6Months = Double.valueOf(resultObject.optString("6", "0"));
                activity.rate12Months = Double.valueOf(resultObject.optString("12", "0"));
                activity.rate24Months = Double.valueOf(resultObject.optString("24", "0"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {

    }
}

/*
 * Reads rates keyed "3", "6", "12" and "24" from the reply's resultObject into the activity's
 * rate3, rate6, rate12 and rate24 fields. A result of 0, or a missing result, leaves the fields
 * untouched.
 */
package com.daltabex.rqt.childactivity;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONObject;
import org.json.JSONTokener;

class DescriptionRateCallback implements ResponseCallback {
    final DescriptionActivity activity;

    DescriptionRateCallback(DescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String response) {
        JSONTokener jsonParser = new JSONTokener(response);
        JSONObject person;
        try {
            person = (JSONObject) jsonParser.nextValue();
            int result = person.optInt("result", 0);
            if(result == 0) {
            	return;
            }
            JSONObject resultObject = person.optJSONObject("resultObject");
            // A missing key defaults to "0", giving a rate of 0.0; text that is not a number
            // throws and skips the assignments after it.
            activity.rate3 = Double.valueOf(resultObject.optString("3", "0"));
            activity.rate6 = Double.valueOf(resultObject.optString("6", "0"));
            activity.rate12 = Double.valueOf(resultObject.optString("12", "0"));
            activity.rate24 = Double.valueOf(resultObject.optString("24", "0"));

            if (activity.resultObject != null && activity.projectType.equals("122")) {
            }
        } catch (Exception e) {
            // Parse errors are only logged; rates assigned before the error keep their new values.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String response) {
    }
}

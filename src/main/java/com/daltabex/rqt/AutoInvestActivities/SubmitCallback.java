/*
 * Reports the outcome of saving a rule. The server's errInfo text is always shown as a toast, and
 * AddAutoInvestRuleActivity finishes only when result equals 1.
 */
package com.daltabex.rqt.AutoInvestActivities;

import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class SubmitCallback implements ResponseCallback {
    final AddAutoInvestRuleActivity activity;

    SubmitCallback(AddAutoInvestRuleActivity addautoinvestruleactivity) {
        activity = addautoinvestruleactivity;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String s) {
        JSONTokener jsontokener = new JSONTokener(s);
        try {
            JSONObject jsonobject = (JSONObject) jsontokener.nextValue();
            String s1 = jsonobject.optString("errInfo");
            // optInt returns 0 when result is missing or not numeric, which keeps the screen open.
            int i = jsonobject.optInt("result");
            activity.showToastLong((new StringBuilder()).append(s1).toString());
            if (i == 1)
            {
                activity.finish();
            }
        }
        catch (JSONException jsonexception)
        {
            // A response that fails to parse only prints a stack trace; no toast is shown and the
            // screen stays open.
            jsonexception.printStackTrace();
        }
    }
}

/*
 * Fills AddAutoInvestRuleActivity with an existing rule's details taken from a JSON response. Each
 * key under resultObject is read into the activity's fields, with a fallback value when the key is
 * absent. Those fields then drive the switch image, the edit fields, the label texts and the rate
 * summary. The invest-bound rows are shown or hidden according to investType. A JSONException is
 * printed and leaves everything unchanged.
 */
package com.daltabex.rqt.AutoInvestActivities;

import android.util.Log;
import android.view.View;

import com.daltabex.register.R;
import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class RuleDetailCallback implements ResponseCallback {
    final AddAutoInvestRuleActivity activity;

    RuleDetailCallback(AddAutoInvestRuleActivity addautoinvestruleactivity) {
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
            // nextValue returns whatever value the text begins with, and the cast expects a JSON
            // object at the top level.
            JSONObject jsonobject1 = (JSONObject) jsontokener.nextValue();
            JSONObject jsonobject = jsonobject1.optJSONObject("resultObject");
            Log.e("\u7F16\u8F91", String.valueOf(jsonobject));
            // If resultObject is missing, no field or view is changed.
            if (jsonobject != null)
            {
                // Numbers and strings are both stored as strings by prefixing empty text. For
                // example, an absent investType becomes "0" and an absent reserve becomes "100".
                activity.investType = "" + jsonobject.optInt("investType", 0);
                activity.repaymentWay = "" + jsonobject.optString("repaymentWay", "-1");
                activity.noLimitRate = jsonobject.optBoolean("isNoLimitRate", true);
                activity.enabled = jsonobject.optBoolean("enable", true);
                activity.reserveAmount = "" + jsonobject.optInt("reserve", 100);
                activity.projectType = "" + jsonobject.optString("projectType", "-1");
                activity.period = "" + jsonobject.optString("period", "-1");
                activity.minRate = "" + jsonobject.optString("rateMin", "0");
                activity.maxRate = "" + jsonobject.optString("rateMax", "0");
                activity.investMax = "" + jsonobject.optInt("investMax", 100);
                activity.investMin = "" + jsonobject.optInt("investMin", 100);
                // Each *_label key holds display text for its coded value and defaults to empty,
                // so a missing label blanks its view.
                String s1 = jsonobject.optString("investType_label", "");
                String s2 = jsonobject.optString("projectType_label", "");
                String s3 = jsonobject.optString("repaymentWay_label", "");
                String s4 = jsonobject.optString("period_label", "");
                if (activity.enabled)
                {
                    activity.switchImage.setImageResource(R.drawable.on);
                } else
                {
                    activity.switchImage.setImageResource(R.drawable.off);
                }
                activity.showToastLong((new StringBuilder()).append(activity.reserveAmount).toString());
                activity.reserveEdit.setText((new StringBuilder()).append(activity.reserveAmount).toString());
                activity.investMaxEdit.setText(activity.investMax);
                activity.investMinEdit.setText(activity.investMin);
                activity.investTypeText.setText(s1);
                activity.investKindText.setText(s2);
                activity.repaymentText.setText(s3);
                activity.periodText.setText(s4);
                if (!activity.noLimitRate)
                {
                    // For example, rateMin "8" and rateMax "12" display as "8% ~ 12%", and absent
                    // keys give "0% ~ 0%".
                    activity.rateText.setText(activity.minRate + "% ~ " + activity.maxRate + "%");
                } else
                {
                    activity.rateText.setText("不限制");
                }
                // Type "0" hides both invest-bound rows and "1" shows them. Any other value leaves
                // their visibility as it was.
                if (activity.investType.equals("0"))
                {
                    activity.maxInvestLayout.setVisibility(View.GONE);
                    activity.minInvestLayout.setVisibility(View.GONE);
                } else
                if (activity.investType.equals("1"))
                {
                    activity.maxInvestLayout.setVisibility(View.VISIBLE);
                    activity.minInvestLayout.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }
}

/*
 * Shows the bound bank card on ReflectLDActivity. onSuccess reads resultObject from the response,
 * writes the bank name and card id into the activity's text views, and sets bankIcon by gate id.
 * onStart and onFailure are empty, so a failed request leaves these views as they were.
 */
package com.daltabex.rqt.childactivity;

import com.daltabex.register.R;
import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class ReflectBankInfoCallback implements ResponseCallback {
    final ReflectLDActivity activity;

    ReflectBankInfoCallback(ReflectLDActivity reflectLDActivity) {
        this.activity = reflectLDActivity;
    }

    @Override
    public void onFailure(Throwable th, String str) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String str) {
        JSONTokener jSONTokener = new JSONTokener(str);
        try {
            // optJSONObject yields null for a missing or non-object resultObject, and the check
            // below then returns without touching any view.
            JSONObject optJSONObject = ((JSONObject) jSONTokener.nextValue()).optJSONObject("resultObject");
            if (optJSONObject == null) {
                return;
            }
            // With "" as default, each text is empty rather than null when a field is absent, and
            // an absent gateId matches no case.
            String optString = optJSONObject.optString("bankName", "");
            String optString2 = optJSONObject.optString("cardId", "");
            String optString3 = optJSONObject.optString("gateId", "");
            this.activity.bankNameText.setText(optString);
            // A fixed prefix comes before the card id; an empty cardId shows the prefix alone.
            this.activity.cardIdText.setText("\u5c3e\u53f7" + optString2);
            // Bank logo chosen by the gate id
            switch (optString3) {
                // Every case sets one logo and returns, so no case falls through; for instance
                // "CMB" sets R.drawable.zs.
                case "BOC":
                    this.activity.bankIcon.setImageResource(R.drawable.zg);
                    return;
                case "ABC":
                    this.activity.bankIcon.setImageResource(R.drawable.ny);
                    return;
                case "CCB":
                    this.activity.bankIcon.setImageResource(R.drawable.js);
                    return;
                case "COMM":
                    this.activity.bankIcon.setImageResource(R.drawable.jt);
                    return;
                case "PSBC":
                    this.activity.bankIcon.setImageResource(R.drawable.yc);
                    return;
                case "CMBC":
                    this.activity.bankIcon.setImageResource(R.drawable.ms);
                    return;
                case "CITIC":
                    this.activity.bankIcon.setImageResource(R.drawable.zx);
                    return;
                case "CEB":
                    this.activity.bankIcon.setImageResource(R.drawable.gd);
                    return;
                case "HXB":
                    this.activity.bankIcon.setImageResource(R.drawable.hx);
                    return;
                case "GDB":
                    this.activity.bankIcon.setImageResource(R.drawable.gf);
                    return;
                case "CIB":
                    this.activity.bankIcon.setImageResource(R.drawable.xy);
                    return;
                case "SPDB":
                    this.activity.bankIcon.setImageResource(R.drawable.pf);
                    return;
                case "SPAB":
                    this.activity.bankIcon.setImageResource(R.drawable.pa);
                    return;
                case "CMB":
                    this.activity.bankIcon.setImageResource(R.drawable.zs);
                    return;
                case "ICBC":
                    this.activity.bankIcon.setImageResource(R.drawable.gs);
                    return;
                // An unrecognised gate id keeps the old icon, although the name and card texts
                // have already changed.
                default:
                    return;
            }
        } catch (JSONException e) {
            // A parse error is only printed; the views keep their earlier contents.
            e.printStackTrace();
        }
    }
}

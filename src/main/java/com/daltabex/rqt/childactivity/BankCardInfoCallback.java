/*
 * Fills the bank card views of BankCardInfoActivity from a server response. onSuccess parses the
 * JSON body, writes the bank name and card id into the activity's text views, then picks a logo
 * from the gate id. onStart and onFailure do nothing, so after a failed request the views keep
 * whatever they showed before.
 */
package com.daltabex.rqt.childactivity;

import com.daltabex.register.R;
import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class BankCardInfoCallback implements ResponseCallback {
    final BankCardInfoActivity activity;

    BankCardInfoCallback(BankCardInfoActivity bankCardInfoActivity) {
        this.activity = bankCardInfoActivity;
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
            // getJSONObject throws JSONException when resultObject is missing or is not an object,
            // so such a body goes to the catch block and no view changes.
            JSONObject optJSONObject = new JSONObject(jSONTokener).getJSONObject("resultObject");
            // The empty-string defaults mean a missing field blanks its view instead of showing
            // null, and the switch below never receives null.
            String optString = optJSONObject.optString("bankName", "");
            String optString2 = optJSONObject.optString("cardId", "");
            String optString3 = optJSONObject.optString("gateId", "");
            this.activity.bankNameView.setText(optString);
            // The card id is shown after a fixed prefix; with no cardId the view shows only the
            // prefix.
            this.activity.cardIdView.setText("\u5c3e\u53f7" + optString2);
            // Bank logo chosen by the gate id
            switch (optString3) {
                case "BOC":
                    this.activity.bankIconView.setImageResource(R.drawable.zg);
                    return;
                case "ABC":
                    this.activity.bankIconView.setImageResource(R.drawable.ny);
                    return;
                case "CCB":
                    this.activity.bankIconView.setImageResource(R.drawable.js);
                    return;
                case "COMM":
                    this.activity.bankIconView.setImageResource(R.drawable.jt);
                    return;
                case "PSBC":
                    this.activity.bankIconView.setImageResource(R.drawable.yc);
                    return;
                case "CMBC":
                    this.activity.bankIconView.setImageResource(R.drawable.ms);
                    return;
                case "CITIC":
                    this.activity.bankIconView.setImageResource(R.drawable.zx);
                    return;
                case "CEB":
                    this.activity.bankIconView.setImageResource(R.drawable.gd);
                    return;
                case "HXB":
                    this.activity.bankIconView.setImageResource(R.drawable.hx);
                    return;
                case "GDB":
                    this.activity.bankIconView.setImageResource(R.drawable.gf);
                    return;
                case "CIB":
                    this.activity.bankIconView.setImageResource(R.drawable.xy);
                    return;
                case "SPDB":
                    this.activity.bankIconView.setImageResource(R.drawable.pf);
                    return;
                case "SPAB":
                    this.activity.bankIconView.setImageResource(R.drawable.pa);
                    return;
                case "CMB":
                    this.activity.bankIconView.setImageResource(R.drawable.zs);
                    return;
                case "ICBC":
                    this.activity.bankIconView.setImageResource(R.drawable.gs);
                    return;
                // Any other gate id, including the empty default, leaves the icon as it was, while
                // the name and card texts above have already been updated.
                default:
                    return;
            }
        } catch (JSONException e) {
            // The stack trace is only printed; nothing is reported to the user.
            e.printStackTrace();
        }
    }
}

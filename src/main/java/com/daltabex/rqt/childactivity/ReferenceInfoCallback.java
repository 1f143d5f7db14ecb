/*
 * Fills ReferenceDescActivity with the referred friends returned by the server. The last array
 * entry supplies the total shown in totalText, and each earlier entry becomes a Reference row
 * before a new ReferenceAdapter is set on the list.
 */
package com.daltabex.rqt.childactivity;

import com.daltabex.adapter.ReferenceAdapter;
import com.daltabex.bean.ReferencePeople.Reference;
import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

class ReferenceInfoCallback implements ResponseCallback {
    final ReferenceDescActivity activity;

    ReferenceInfoCallback(ReferenceDescActivity referenceDescActivity) {
        this.activity = referenceDescActivity;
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
            JSONArray optJSONArray = ((JSONObject) jSONTokener.nextValue()).optJSONArray("resultObject");
            // The last entry holds the total, the others are the referred friends
            JSONObject optJSONObject = optJSONArray.optJSONObject(optJSONArray.length() - 1);
            this.activity.totalText.setText("\u597d\u53cb\u6295\u8d44\u603b\u989d    " + optJSONObject.optString("totalInvestAmount") + "\u5143");
            // The loop stops at length minus 2 so the total entry is skipped. With four entries,
            // indexes 0 to 2 become rows and index 3 gives the total; with one entry no row is
            // added.
            for (int i = 0; i <= optJSONArray.length() - 2; i++) {
                // Rows are appended to the activity's existing references list.
                this.activity.references.add(new Reference(optJSONArray.optJSONObject(i).optString("loginName"), optJSONArray.optJSONObject(i).optString("registerDate"), optJSONArray.optJSONObject(i).optString("investAmount")));
            }
            this.activity.adapter = new ReferenceAdapter(this.activity.references, this.activity);
            this.activity.listView.setAdapter(this.activity.adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

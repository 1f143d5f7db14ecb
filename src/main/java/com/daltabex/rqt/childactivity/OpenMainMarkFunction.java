/*
 * JavaScript bridge function that opens MainActivity with a "mark" extra, ignoring its JSON
 * argument. It gives the page the same fixed {"ret":123} reply as the other bridge functions.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;

import com.daltabex.bridge.jsb.JavascriptBridge;
import com.daltabex.register.MainActivity;

import org.json.JSONObject;

class OpenMainMarkFunction implements JavascriptBridge.Function {
    final LdInvestWebActivity activity;

    OpenMainMarkFunction(LdInvestWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object execute(JSONObject json) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("mark","mark");
        activity.startActivity(intent);
        return "{\"ret\":123}";
    }
}

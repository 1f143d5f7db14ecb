/*
 * JavaScript bridge function that starts MainActivity and switches its static tabHost to the third
 * tab, index 2, then returns the fixed {"ret":123} reply.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;

import com.daltabex.bridge.jsb.JavascriptBridge;
import com.daltabex.register.MainActivity;

import org.json.JSONObject;

class OpenMainTabFunction implements JavascriptBridge.Function {
    final LdInvestWebActivity activity;

    OpenMainTabFunction(LdInvestWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object execute(JSONObject json) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // startActivity does not create the activity synchronously, so this relies on
        // MainActivity.tabHost already existing from an earlier instance.
        MainActivity.tabHost.setCurrentTab(2);
        return "{\"ret\":123}";
    }
}

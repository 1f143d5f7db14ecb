/*
 * Switches activity.lingdImage between the lingd and lingdred drawables based on an unread flag in
 * the response. A hasNoRead value of "0", or a missing one, selects lingd; any other value selects
 * lingdred. Parse errors are swallowed and network failures ignored, so the image keeps its
 * previous drawable.
 */
package com.daltabex.activity;

import com.daltabex.register.R;
import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONObject;
import org.json.JSONTokener;

class UnreadMessageCallback implements ResponseCallback {
    final MyAccountActivity activity;

    UnreadMessageCallback(MyAccountActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String s) {
        JSONObject jsonObject;
        JSONTokener jsonParser_ = new JSONTokener(s);
        try {
            jsonObject = (JSONObject) jsonParser_.nextValue();
            JSONObject jsonObject1 = jsonObject.optJSONObject("resultObject");
            String hasUnread = jsonObject1.optString("hasNoRead", "0");
            if (hasUnread.equals("0")) {
                activity.lingdImage.setImageResource(R.drawable.lingd);
            } else {
                activity.lingdImage.setImageResource(R.drawable.lingdred);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {

    }
}

/*
 * Configures the floating ad and the count badge on HomeActivity from a JSON response. onSuccess
 * reads resultObject and hides the count view when count is "0". It shows or hides the suspended
 * layout from the visible flag, loads imgsrc into moveImage with Picasso, and attaches an
 * AdClickListener carrying title and url. Any parse or lookup error is swallowed, which leaves the
 * views as set up to that point. Network failures are ignored.
 */
package com.daltabex.activity;

import android.util.Log;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONObject;
import org.json.JSONTokener;

class HomeAdCallback implements ResponseCallback {
    final HomeActivity activity;

    HomeAdCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String s) {
        Log.e("homepage", s);
        JSONObject jsonObject;
        JSONTokener jsonParser_ = new JSONTokener(s);
        try {
            jsonObject = (JSONObject) jsonParser_.nextValue();
            JSONObject resultObject = jsonObject.optJSONObject("resultObject");
            // visible defaults to false, so a response without that key hides the layout.
            Boolean flag = resultObject.optBoolean("visible", false);
            final String imgsrc = resultObject.optString("imgsrc");
            final String title = resultObject.optString("title", "");
            final String url = resultObject.optString("url");
            String count = resultObject.optString("count");
            // optString returns an empty string for a missing count. That is not "0", so the badge
            // is shown with empty text.
            if (count.equals("0")) {
                activity.countView.setVisibility(View.GONE);
            } else {
                activity.countView.setVisibility(View.VISIBLE);
            }
            activity.countView.setText(count);
            if (flag) {
                activity.suspendedLayout.setVisibility(View.VISIBLE);
            } else {
                activity.suspendedLayout.setVisibility(View.GONE);
            }
            Picasso.with(activity).load(imgsrc).into(activity.moveImage);
            // A new listener replaces the previous one on each response, so clicks use the latest
            // title and url.
            activity.moveImage.setOnClickListener(new AdClickListener(this,title,url));
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {

    }
}

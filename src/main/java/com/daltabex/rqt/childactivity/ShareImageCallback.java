/*
 * Loads three share images into the share screen. The response's resultObject supplies img1_url,
 * img2_url and img3_url, and each is loaded into the matching icon view. Malformed JSON is only
 * logged.
 */
package com.daltabex.rqt.childactivity;

import com.squareup.picasso.Picasso;
import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class ShareImageCallback implements ResponseCallback {
    final BaseShareActivity activity;

    ShareImageCallback(BaseShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String result) {
        JSONTokener jsonTokener = new JSONTokener(result);
        try {
            JSONObject resultObject = (JSONObject) jsonTokener.nextValue();
            JSONObject objectJson = resultObject.optJSONObject("resultObject");
            // Without resultObject there are no urls to read, so the icons stay as they are.
            if (objectJson == null) {
                return;
            }
            String url1 = objectJson.optString("img1_url");
            String url2 = objectJson.optString("img2_url");
            String url3 = objectJson.optString("img3_url");
            Picasso.with(activity).load(url1).into(activity.shareIcon1);
            Picasso.with(activity).load(url2).into(activity.shareIcon2);
            Picasso.with(activity).load(url3).into(activity.shareIcon3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String msg) {

    }
}

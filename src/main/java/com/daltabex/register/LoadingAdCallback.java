/*
 * Handles the advert reply for LoadingActivity. A successful body is parsed as a JSON object whose
 * resultObject gives an image URL and a target URL. The image is loaded with Picasso into the
 * activity's image view, and a non-empty target URL makes that view clickable, with the activity
 * as the listener. The fade animation then starts. A network failure, or any exception while
 * parsing, sends the user to login instead.
 */
package com.daltabex.register;

import android.util.Log;

import com.squareup.picasso.Picasso;
import com.umeng.fb.example.proguard.ResponseCallback;

import org.json.JSONObject;
import org.json.JSONTokener;

class LoadingAdCallback implements ResponseCallback{
  final LoadingActivity activity;
  
  LoadingAdCallback(LoadingActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onFailure(Throwable error,String content) {
    activity.goToLogin();
  }

  @Override
  public void onSuccess(String result) {
    Log.e("loading", result);
    
    JSONTokener jsonTokener = new JSONTokener(result);
    try {
      // A body whose top-level value is not an object fails this cast, and the catch below handles
      // it.
      JSONObject json = (JSONObject) jsonTokener.nextValue();
      
      
      // If resultObject is absent, optJSONObject returns null and the next call throws a
      // NullPointerException, which the catch turns into goToLogin.
      JSONObject resultObject = json.optJSONObject("resultObject");
      
      String image = resultObject.optString("urlImg",
          "");
      activity.targetUrl = resultObject.optString(
          "targetUrl", "");
      
      
      if(!image.equals("")){
        Picasso
        .with(activity)
        .load(image)
        .into(activity.loadImageView);
      }
      
      if (activity.targetUrl != null && !activity.targetUrl.equals("")) {
        activity.loadImageView.setOnClickListener(activity);
      }
      
      
      activity.startFadeAnimation();
      
    } catch (Exception e) {
      e.printStackTrace();
      
      activity.goToLogin();
    }
  }
  
  @Override
  public void onStart() {
    
  }
}

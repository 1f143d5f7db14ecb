/*
 * Builds MainActivity's side menu from a JSON reply whose resultObject is an array. Element 0 only
 * supplies the background image URL, which Picasso loads into backgroundImage. Every later element
 * becomes a SlideSlip holding a title, image, link and native flag. The list is stored in the
 * static MainActivity.slideSlips and handed to a new SlidingMenuListAdapter on menuListView.
 */
package com.daltabex.register;

import android.util.Log;

import com.daltabex.adapter.SlidingMenuListAdapter;
import com.daltabex.bean.slidingmenu.SlideSlip;
import com.squareup.picasso.Picasso;
import com.umeng.fb.example.proguard.ResponseCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class SlideMenuCallback implements ResponseCallback{
  final MainActivity activity;
  
  SlideMenuCallback(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onFailure(Throwable error,String content) {
    
  }

  @Override
  public void onSuccess(String result) {
    Log.e("slide",result);
    
    JSONTokener jsonTokener = new JSONTokener(result);
    try {
      JSONObject json = (JSONObject) jsonTokener.nextValue();
      JSONArray BGJson = json.optJSONArray("resultObject");

      // optString returns an empty string when BGSrc is missing.
      String imgurl = BGJson.optJSONObject(0).optString(
          "BGSrc");

      Picasso.with(activity)
      .load(imgurl)
      .into(activity.backgroundImage);
      
      
      
      // The static list is replaced before it is filled, so a repeated reply does not add to old
      // entries. A four-element array ends with three menu items.
      MainActivity.slideSlips=new ArrayList<SlideSlip>();
      for (int i = 0; i < BGJson.length(); i++) {
        
        if(i != 0){
        String title = BGJson.optJSONObject(i).optString(
            "title");
        String imgSrc = BGJson.optJSONObject(i).optString("imgSrc");
        String url = BGJson.optJSONObject(i).optString("url");
        Boolean isNative = BGJson.optJSONObject(i).optBoolean("isNative");
        
        SlideSlip slideSlip = new SlideSlip(
            title, imgSrc, url, isNative);
        MainActivity.slideSlips.add(slideSlip);
        }
      }
      activity.menuListView.setAdapter(new SlidingMenuListAdapter(
          activity, MainActivity.slideSlips));
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onStart() {
    
  }
  
}

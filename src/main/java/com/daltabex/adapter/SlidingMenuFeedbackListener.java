/*
 * Gates the feedback screen on login. When PreferenceStore has no stored user, the click opens
 * UserLoginActivity instead; otherwise it opens FeedBackActivity, started from the adapter's
 * context.
 */
package com.daltabex.adapter;

import android.content.Intent;
import android.view.View;

import com.daltabex.NewsActivities.FeedBackActivity;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.rqt.childactivity.UserLoginActivity;

class SlidingMenuFeedbackListener implements View.OnClickListener {
  final SlidingMenuListAdapter adapter;

  SlidingMenuFeedbackListener(SlidingMenuListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {

    // The user is read at click time, so logging in elsewhere takes effect on the next tap.
    if(PreferenceStore.getUser()==null){
      Intent intent=new Intent(adapter.context,UserLoginActivity.class);
      adapter.context.startActivity(intent);
    }else{
      Intent intent=new Intent(adapter.context,FeedBackActivity.class);
      adapter.context.startActivity(intent);
    }

  }
}

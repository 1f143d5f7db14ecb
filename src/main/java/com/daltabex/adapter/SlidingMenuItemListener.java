/*
 * Opens one sliding-menu entry in BaseWebViewActivity, or opens UserLoginActivity when no user is
 * stored. It uses the entry at the captured position in the adapter's list.
 */
package com.daltabex.adapter;

import android.content.Intent;
import android.view.View;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.rqt.childactivity.UserLoginActivity;

class SlidingMenuItemListener implements View.OnClickListener {
    final SlidingMenuListAdapter adapter;
  final int position;

  SlidingMenuItemListener(SlidingMenuListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {

    if(PreferenceStore.getUser()==null){
      Intent intent=new Intent(adapter.context,UserLoginActivity.class);
      adapter.context.startActivity(intent);
    }else{
      Intent intent=new Intent(adapter.context,BaseWebViewActivity.class);
      // Title and URL are read from the list when tapped, so the captured position must still lie
      // inside the list at that moment.
      intent.putExtra("biaoti",adapter.list.get(position).getTitle());
      intent.putExtra("url",adapter.list.get(position).getUrl());
      intent.putExtra("from_mark","slidingmenu");
      adapter.context.startActivity(intent);
    }
  }
}

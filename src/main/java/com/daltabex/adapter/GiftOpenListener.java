/*
 * On click, opens BaseWebViewActivity from the adapter's context for the gift's target URL, with a
 * fixed from_mark value and an empty biaoti extra. getTargetUrl is read at click time, not at
 * construction, so changes made to the info object before the tap are picked up.
 */
package com.daltabex.adapter;

import android.content.Intent;
import android.view.View;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.http.result.info.GiftItemInfo;

class GiftOpenListener implements View.OnClickListener {

  final GiftAdapter adapter;
  final GiftItemInfo info;

  GiftOpenListener(GiftAdapter adapter,GiftItemInfo info) {
    this.adapter = adapter;
    this.info = info;
  }

  @Override
  public void onClick(View v) {
    Intent intent=new Intent(adapter.context,BaseWebViewActivity.class);
    intent.putExtra("url",info.getTargetUrl());
    intent.putExtra("from_mark","ditui_red");
    intent.putExtra("biaoti","");
    adapter.context.startActivity(intent);
  }
}

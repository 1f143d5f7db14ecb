package com.daltabex.adapter;

import android.app.Activity;
import android.view.View;

import com.daltabex.http.result.info.GiftItemInfo;
import com.umeng.fb.example.proguard.ShareHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;

class GiftShareListener implements View.OnClickListener {

  final GiftAdapter adapter;
  final GiftItemInfo info;

  GiftShareListener(GiftAdapter adapter, GiftItemInfo info) {
    this.adapter = adapter;
    this.info = info;
  }

  @Override
  public void onClick(View v) {
    // adapter.context must be an Activity; both casts throw ClassCastException otherwise. A null
    // UMShareListener is passed to ShareHelper.open.
    ShareAction shareAction=new ShareAction((Activity) adapter.context);
    ShareHelper.open((Activity)adapter.context,shareAction,(UMShareListener) null,info.getTitle(),info.getContent(),info.getUrl(),info.getIcon());
  }
}

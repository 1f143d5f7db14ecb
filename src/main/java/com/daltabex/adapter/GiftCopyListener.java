/*
 * On click, copies the TextView's text from the seventh character onward to the clipboard via
 * DeviceUtil, with a confirmation message. Text shorter than six characters makes subSequence
 * throw.
 */
package com.daltabex.adapter;

import android.view.View;
import android.widget.TextView;

import com.way.util.DeviceUtil;

class GiftCopyListener implements View.OnClickListener {

  final GiftAdapter adapter;
  final TextView textView;

  GiftCopyListener(GiftAdapter adapter, TextView view) {
    this.adapter = adapter;
    this.textView = view;
  }

  @Override
  public void onClick(View v) {

    DeviceUtil.copyToClipboard(adapter.context,textView.getText().subSequence(6,textView.getText().length())+"","已复制优惠码");
  }
}

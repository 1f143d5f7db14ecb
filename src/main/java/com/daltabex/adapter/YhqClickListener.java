/*
 * Handles a tap on an item's row. Items that mCallback.isSelectable rejects are ignored, a checked
 * box is unchecked, and an unchecked box is checked only after clearCheckBoxList runs.
 */
package com.daltabex.adapter;

import android.view.View;
import android.widget.CheckBox;

class YhqClickListener implements View.OnClickListener {
  final YhqAdapter adapter;
  final int position;
  final CheckBox checkBox;

  YhqClickListener(YhqAdapter adapter, int position,CheckBox checkBox) {
    this.adapter = adapter;
    this.position = position;
    this.checkBox = checkBox;
  }

  @Override
  public void onClick(View v) {
    if(adapter.mCallback.isSelectable(adapter.list.get(position))){
      if(checkBox.isChecked()){
        checkBox.setChecked(false);
      }else{
        adapter.clearCheckBoxList();
        checkBox.setChecked(true);
      }
    }
  }
}

/*
 * Keeps YhqAdapter.checkedPositions in step with the checkbox at one position by calling add or
 * remove with that position. It then tells mCallback through onItemSelected or onItemDeselected,
 * and calls onSelectionCleared on both paths.
 */
package com.daltabex.adapter;

import android.widget.CompoundButton;

class YhqCheckListener implements CompoundButton.OnCheckedChangeListener {
  final YhqAdapter adapter;
  final int position;

  YhqCheckListener(YhqAdapter adapter, int position) {
    this.adapter = adapter;
    this.position=position;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if(isChecked){
      adapter.checkedPositions.add(position);
      adapter.mCallback.onItemSelected(position);
      adapter.mCallback.onSelectionCleared();//添加后思修改代金券当前选择数
    }else{
      adapter.checkedPositions.remove(position);
      adapter.mCallback.onItemDeselected(position);
      adapter.mCallback.onSelectionCleared();
    }
  }
}

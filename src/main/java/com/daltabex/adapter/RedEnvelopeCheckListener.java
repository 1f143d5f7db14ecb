/*
 * Mirrors a checkbox toggle at one position into RedEnvelopeAdapter's mCallback. It calls select
 * or unselect for that position, then selectAll in both cases, always after the per-item change.
 */
package com.daltabex.adapter;

import android.widget.CompoundButton;

class RedEnvelopeCheckListener implements CompoundButton.OnCheckedChangeListener {

  final RedEnvelopeAdapter adapter;
  final int position;

  RedEnvelopeCheckListener(RedEnvelopeAdapter adapter,int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if(isChecked){
      adapter.mCallback.select(position);
      adapter.mCallback.selectAll();//添加后思修改代金券当前选择数
    }else{
      adapter.mCallback.unselect(position);
      adapter.mCallback.selectAll();
    }
  }
}

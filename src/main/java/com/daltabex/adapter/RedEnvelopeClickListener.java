package com.daltabex.adapter;

import android.view.View;
import android.widget.CheckBox;

class RedEnvelopeClickListener implements View.OnClickListener {

  final RedEnvelopeAdapter adapter;
  final int position;
  final CheckBox checkBox;

  RedEnvelopeClickListener(RedEnvelopeAdapter adapter, int position, CheckBox checkBox) {
    this.adapter = adapter;
    this.position = position;
    this.checkBox = checkBox;
  }

  @Override
  public void onClick(View v) {
    // Taps on items that isSelected rejects are ignored. Otherwise the box toggles, which fires any
    // OnCheckedChangeListener set on it.
    if(adapter.mCallback.isSelected(adapter.list.get(position))){
      if (checkBox.isChecked()) {
        checkBox.setChecked(false);
      } else {
        checkBox.setChecked(true);
      }
    }
  }
}

/*
 * Relays a compound button's check changes for one list position to the adapter's mCallback.
 * Checking reports onItemSelected and unchecking reports onItemDeselected, and either way
 * onDataChanged follows once the per-item change is made.
 */
package com.daltabex.adapter;

import android.widget.CompoundButton;

class DaijinCheckListener implements CompoundButton.OnCheckedChangeListener {

    final DaijinAdapter adapter;
    final int position;

    DaijinCheckListener(DaijinAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            adapter.mCallback.onItemSelected(position);
            adapter.mCallback.onDataChanged();//添加后思修改代金券当前选择数
        } else {
            adapter.mCallback.onItemDeselected(position);
            adapter.mCallback.onDataChanged();
        }

    }
}

/*
 * Relays a check-box state change for one row to the adapter's callBack: checking reports
 * onItemSelected and unchecking reports onItemDeselected, each with the row position captured at
 * construction.
 */
package com.daltabex.adapter;

import android.widget.CompoundButton;

class AutoBidTypeCheckListener implements CompoundButton.OnCheckedChangeListener {

    final AutoBidTypeAdapter adapter;
    final int position;

    AutoBidTypeCheckListener(AutoBidTypeAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if(isChecked){
            adapter.callBack.onItemSelected(position);
        }else{
            adapter.callBack.onItemDeselected(position);
        }
    }
}

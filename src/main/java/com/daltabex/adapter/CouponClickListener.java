/*
 * Handles a click on one coupon row, adding or removing its CouponInfo in the adapter's
 * selectedItems map, keyed by position, and ticking the row's box to match. Selection is refused
 * with a toast when isDuplicateRates or canSelectItem rejects the coupon's type. After each actual
 * change, the adapter's selection listener, if one is set, receives a new list built from the
 * map's values.
 */
package com.daltabex.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.daltabex.http.result.info.CouponInfo;

import java.util.ArrayList;

class CouponClickListener implements View.OnClickListener {

    final CouponAdapter adapter;
    final int position;
    final CouponInfo couponInfo;
    final CheckBox checkBox;

    CouponClickListener(CouponAdapter adapter,int position,CouponInfo couponInfo,CheckBox checkBox){
        this.adapter = adapter;
        this.position = position;
        this.couponInfo = couponInfo;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        if(adapter.selectedItems.get(position) == null) {//未选中

            // The duplicate check runs first, so a second rate coupon gets this message rather
            // than the mixing message below.
            if(adapter.isDuplicateRates(couponInfo.getCouponType())){
                adapter.toast("您已经选择加息券,请勿多选");
            }else{
                if(adapter.canSelectItem(couponInfo.getCouponType())){
                    adapter.selectedItems.put(position,couponInfo);
                    checkBox.setChecked(true);

                    if(adapter.onItemCheckedChangeListener != null){
                        // The map's values are copied into a new list, so the receiver gets a
                        // snapshot of the selection at this moment.
                        adapter.onItemCheckedChangeListener.onSelectionChanged(new ArrayList<CouponInfo>(adapter.selectedItems.values()));
                    }
                }else{
                    adapter.toast("红包与加息券只能选择一种");
                }

            }
        }else{

            // Deselecting needs no type checks; the entry for this position is dropped and the box
            // unticked.
            adapter.selectedItems.remove(Integer.valueOf(position));
            checkBox.setChecked(false);

            if(adapter.onItemCheckedChangeListener != null){
                adapter.onItemCheckedChangeListener.onSelectionChanged(new ArrayList<CouponInfo>(adapter.selectedItems.values()));
            }
        }
    }

}

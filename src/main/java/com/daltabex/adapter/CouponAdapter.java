/*
 * Lists coupons as checkable rows and tracks which ones are selected. Selections live in a TreeMap
 * keyed by row position. Each row's checkbox is set from that map on every bind, and
 * getSelectedItem returns coupons in position order. Every row's click goes to a
 * CouponClickListener, and clear empties both the data and the selections.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daltabex.http.result.info.CouponInfo;
import com.daltabex.register.R;
import com.daltabex.widget.view.CommonViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class CouponAdapter
        extends CommonAdapter<CouponInfo> {

    OnCouponSelectedListener onItemCheckedChangeListener;
    /**
     * Keyed by list position, so if the data list is reordered, a selection follows the position
     * rather than the coupon.
     */
    TreeMap<Integer, CouponInfo> selectedItems = new TreeMap<Integer, CouponInfo>();

    public CouponAdapter(Context context, List<CouponInfo> dataList) {
        super(context, dataList, R.layout.item_coupon);
    }


    @Override
    public void fillData(CommonViewHolder holder, final int position) {
        final CouponInfo couponInfo = dataList.get(position);
        final CheckBox ckbItem= (CheckBox) holder.getView(R.id.ckb_item);
        holder.getConvertView().setOnClickListener(new CouponClickListener(this,position,couponInfo, ckbItem));
        if(selectedItems.get(position) != null){
            ckbItem.setChecked(true);
        }else {
            ckbItem.setChecked(false);
        }
        TextView tvValidity = (TextView) holder.getView(R.id.tv_validity);
        // Type "1" is shown as a fixed amount with one suffix; any other type is shown as a
        // percentage.
        if("1".equals(couponInfo.getCouponType())){
            ckbItem.setText(couponInfo.getCouponAmount() + "元红包");
        }else {
            ckbItem.setText(couponInfo.getCouponAmount() +"%"+ "加息");
        }
        tvValidity.setText(couponInfo.getValidity());

    }




    /**
     * True only when the given type is "2" and some selected coupon already has type "2". With an
     * empty selection it returns false.
     */
    final boolean isDuplicateRates(String couponType) {
        Iterator<Integer> iter = selectedItems.keySet().iterator();
        while (iter.hasNext()) {
            Integer key = iter.next();
            CouponInfo item = selectedItems.get(key);
            if (couponType.equals(item.getCouponType()) && couponType.equals("2")) {
                return true;
            }
        }
        return false;
    }


    /**
     * True when every selected coupon shares the given type. An empty selection allows any type,
     * and a single mismatch returns false.
     */
    final boolean canSelectItem(String couponType) {
        Iterator<Integer> iter = selectedItems.keySet().iterator();
        while (iter.hasNext()) {
            Integer key = iter.next();
            CouponInfo item = selectedItems.get(key);
            if (!couponType.equals(item.getCouponType())) {
                return false;
            }
        }
        return true;
    }


    public void setOnItemCheckedChangeListener(OnCouponSelectedListener onItemCheckedChangeListener) {
        this.onItemCheckedChangeListener = onItemCheckedChangeListener;
    }


    public List<CouponInfo> getSelectedItem() {
        // Returns a new list, so callers who change it do not touch the selection map.
        return new ArrayList<CouponInfo>(selectedItems.values());
    }


    @Override
    public void clear() {
        super.clear();
        selectedItems.clear();
    }


    public interface OnCouponSelectedListener {
        void onSelectionChanged(List<CouponInfo> selectedItems);
    }


}

/*
 * Keeps the coupon screen's selection and summary in step. The item callbacks add or remove
 * positions in selectedPositions, and onDataChanged refreshes the shown totals and tags the save
 * text 1 when anything is selected, else 0.
 */
package com.daltabex.rqt.childactivity;

import android.widget.Toast;

class CouponActionCallback implements CouponActivity.CouponSelectionCallback {
    final CouponActivity activity;

    CouponActionCallback(CouponActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDataChanged() {
        // For the dj type only the formatted sum is shown; other types show the count and put the
        // sum in a separate field.
        if ("dj".equals(activity.copType)) {
            activity.selectedCountText.setText(activity.amountFormat.format(activity.sumSelectedAmount()) + "");
        } else {
            activity.selectedCountText.setText(activity.selectedPositions.size() + "");
            activity.totalValueText.setText(activity.amountFormat.format(activity.sumSelectedAmount()) + "");
        }
        // 根据选择数量设置按钮的标记
        if (activity.selectedPositions.size() > 0)
            activity.saveText.setTag("1");
        else
            activity.saveText.setTag("0");

    }

    @Override
    public void onItemSelected(int position) {
        activity.selectedPositions.put(position, position);
    }

    @Override
    public void onItemDeselected(int position) {
        activity.selectedPositions.remove(Integer.valueOf(position));
    }

    @Override
    public boolean canSelectMore() {
        // For tz with a period above 1, the selection is refused with a toast; period must parse
        // as an integer.
        if ("tz".equals(activity.copType) && Integer.parseInt(activity.period) > 1) {
            Toast.makeText(activity, "该项目不支持投资券", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}

/*
 * Implements TouzqActivity.CouponCallback by keeping the activity's selectedPositions in step with
 * the coupon list. It tags saveText by whether anything is selected and refuses non-morerate
 * coupons while investMoney is below 100.
 */
package com.daltabex.rqt.childactivity;

import android.widget.Toast;

import com.daltabex.bean.ticketrecord.YouhqBean;

//优惠券
class CouponSelectionListener implements TouzqActivity.CouponCallback {
	final TouzqActivity activity;

	CouponSelectionListener(TouzqActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onSelectionCleared() {
		// The tag, not the text, records the state: "1" while at least one position is selected,
		// "0" when none is.
		if (activity.selectedPositions.size() > 0) {
			activity.saveText.setTag("1");
		} else {
			activity.saveText.setTag("0");
		}
	}

	@Override
	public void onItemSelected(int position) {
		// The position is stored as both key and value, so selecting the same position twice
		// leaves one entry.
		activity.selectedPositions.put(position, position);
	}

	@Override
	public void onAllDeselected() {
		activity.selectedPositions.clear();
		activity.couponAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemDeselected(int position) {
		activity.selectedPositions.remove(Integer.valueOf(position));
	}

	// 非加息券需投资金额满100元才可选
	@Override
	public boolean isSelectable(YouhqBean coupon) {
		// With investMoney at 80, a coupon of any type other than morerate is refused with a
		// toast, while a morerate coupon is allowed at any amount.
		if (!coupon.getType().equals("morerate") && activity.investMoney < 100) {
			Toast.makeText(activity, "投资金额大于100元才能使用优惠券", Toast.LENGTH_SHORT)
					.show();
			return false;
		}
		return true;
	}
}

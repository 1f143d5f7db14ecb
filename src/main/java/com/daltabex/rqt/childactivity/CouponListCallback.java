/*
 * Turns a coupon reply into the list that TouzqActivity shows. It parses the reply, merges unused
 * tickets and unused morerate coupons into availableCoupons, then has the activity bind the list.
 * Empty replies show the empty state on rootLayout, and failed requests show the load-failed state
 * there.
 */
package com.daltabex.rqt.childactivity;

import android.util.Log;

import com.umeng.fb.example.proguard.ResponseCallback;

//优惠券
class CouponListCallback implements ResponseCallback {

	final TouzqActivity activity;

	CouponListCallback(TouzqActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String result) {
		Log.e("优惠券", result);
		activity.ticketRecord = activity.parseTicketRecord(result);
		// The empty state is shown at once only when both the morerate and ticket sections are
		// missing, and in that case the list is not bound.
		if (activity.ticketRecord.getResultObject().getMorerate() == null
				&& activity.ticketRecord.getResultObject().getTicket() == null) {
			com.way.util.LoadStateUtil.showEmpty(activity, activity.rootLayout);
		} else {

			// Tickets go in first and morerate coupons are appended after them. With 2 unused
			// tickets and 1 unused morerate coupon, the list holds 3 items, with the morerate one
			// at index 2.
			activity.availableCoupons = activity.ticketRecord.getResultObject().getTicket() == null ? null
					: activity.ticketRecord.getResultObject().getTicket().getUnuseds();
			if (activity.availableCoupons == null) {
				// An empty list is put in place so the append loop has a target when only morerate
				// coupons exist.
				activity.availableCoupons = new java.util.ArrayList<>();
			}
			activity.allCoupons = activity.ticketRecord.getResultObject().getMorerate() == null ? null
					: activity.ticketRecord.getResultObject().getMorerate().getUnuseds();
			for (int i = 0; activity.allCoupons != null && i < activity.allCoupons.size(); i++) {
				activity.availableCoupons.add(activity.allCoupons.get(i));
			}
			// 空布局
			if (activity.availableCoupons == null
					|| activity.availableCoupons.size() == 0) {
				com.way.util.LoadStateUtil.showEmpty(activity, activity.rootLayout);
			}
			// This runs even after the empty state was shown, so an empty list is still bound.
			activity.bindCouponList();
		}
	}

	@Override
	public void onFailure(Throwable cause, String content) {
		com.way.util.LoadStateUtil.showLoadFailed(activity, activity.rootLayout);
	}
}

/*
 * Fills TransferRecordActivity's detail views from a parsed description reply. Most values come
 * from the reply's resultObject, but two times come from the activity's investRecord.
 */
package com.daltabex.rqt.childactivity;

import android.util.Log;

import com.umeng.fb.example.proguard.ResponseCallback;

//转让详情
class TransferRecordCallback implements ResponseCallback {
	final TransferRecordActivity activity;

	TransferRecordCallback(TransferRecordActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String result) {
		Log.e("transfered", result);
		// The parsed value replaces any earlier description on the activity, even when it is null.
		activity.description = activity.parseDescription(result);
		// Without a readable reply or its resultObject no field is updated, and any earlier text
		// stays.
		if (activity.description != null && activity.description.getResultObject() != null) {
			activity.projectNameView.setText(activity.description.getResultObject()
					.getProjectName());
			// Numbers become text by string concatenation with "" or a unit suffix. A rate that
			// prints as 8.5 shows as "8.5%", and a discount of 20 as "20元".
			activity.transferMoneyView.setText(activity.description.getResultObject()
					.getLoanAmount() + "");
			activity.loanRateView.setText(activity.description.getResultObject()
					.getLoanRate() + "%");
			// The date view takes investRecord's over time, and the remain-time view takes its
			// start time rather than a value from the reply. investRecord must therefore be set
			// before this reply arrives.
			activity.dateView.setText(activity.investRecord.getOverTime());
			activity.periodView.setText(activity.description.getResultObject().getFromEndTime());
			activity.discountMoneyView.setText(activity.description.getResultObject()
					.getDiscountAmount() + "元");
			activity.countView.setText(activity.description.getResultObject()
					.getInvestCount() + "人");
			activity.remainTimeView.setText(activity.investRecord.getStartTime());
			activity.introduceView.setText(activity.description.getResultObject()
					.getRemark());
			activity.feeView
					.setText(activity.description.getResultObject().getTransferFee());
			// This repeats the loan amount already shown in transferMoneyView.
			activity.totalAmountView.setText(activity.description.getResultObject()
					.getLoanAmount() + "");
		}
	}

	@Override
	public void onFailure(Throwable cause, String content) {

	}
}

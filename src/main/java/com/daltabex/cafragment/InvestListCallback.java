/*
 * Handles the reply to CanTansferFragment's transfer-list request. It logs the raw text, parses it
 * through the fragment, and then either fills the fragment's list or shows the empty or
 * load-failed state in its layout. Rows become clickable through ItemClickHandler, which reads the
 * fragment back through this callback.
 */
package com.daltabex.cafragment;

import android.util.Log;

import com.daltabex.adapter.CaAdapter;
import com.daltabex.bean.myinvestrecord.MyInvest;
import com.umeng.fb.example.proguard.ResponseCallback;
import com.way.util.LoadStateUtil;

//处理可转让列表请求的结果
class InvestListCallback implements ResponseCallback {

	/**
	 * The fragment whose views and parser this callback uses; ItemClickHandler reaches its
	 * activity through this field.
	 */
	final CanTansferFragment fragment;

	InvestListCallback(CanTansferFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String value) {
		Log.e("可转让", value);
		MyInvest investList = fragment.parseInvest(value);
		// A null parse result, a null list and a zero-size list all lead to the same empty view.
		if (investList == null || investList.getResultObject() == null
				|| investList.getResultObject().size() == 0) {
			LoadStateUtil.showEmpty(fragment.getActivity(), fragment.layout);
		} else {
			// The same parsed list feeds both the adapter and the click handler, so a row position
			// indexes the same record in both.
			fragment.listView.setAdapter(new CaAdapter(fragment.getActivity(),
					investList.getResultObject(), 1));
			fragment.listView.setOnItemClickListener(new ItemClickHandler(this, investList));
		}
	}

	@Override
	public void onFailure(Throwable error, String response) {
		// Any failure shows the load-failed state, whatever the error or response text.
		LoadStateUtil.showLoadFailed(fragment.getActivity(), fragment.layout);
	}
}

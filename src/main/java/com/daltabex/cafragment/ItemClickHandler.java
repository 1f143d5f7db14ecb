/*
 * Opens CaDescActivity when a row of the transferable list is tapped, passing the matching record
 * as a serializable extra under the key InvestRecord. It reaches the host activity through the
 * callback that created it.
 */
package com.daltabex.cafragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.daltabex.bean.myinvestrecord.MyInvest;
import com.daltabex.rqt.childactivity.CaDescActivity;

import java.io.Serializable;

class ItemClickHandler implements AdapterView.OnItemClickListener{
	final InvestListCallback outer;
	/**
	 * The same MyInvest that was given to the adapter, so a row position picks the tapped record.
	 */
	final MyInvest investList;
	ItemClickHandler(InvestListCallback outer, MyInvest investList) {
		this.outer = outer;
		this.investList = investList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent it = new Intent(outer.fragment.getActivity(),
				CaDescActivity.class);
		Bundle data = new Bundle();
		// The cast needs the element to be Serializable at runtime, or it throws
		// ClassCastException; position indexes getResultObject() directly.
		data.putSerializable("InvestRecord", (Serializable) investList.getResultObject().get(position));
		it.putExtras(data);
		outer.fragment.getActivity().startActivity(it);
	}
}

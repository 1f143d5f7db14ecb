/*
 * Opens TransferRecordActivity for a tapped row of the list bound by
 * InvestRecordTransferedCallback. It passes the row's project id as "projectId" and the whole
 * record as "investRecord".
 */
package com.daltabex.cafragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltabex.bean.myinvestrecord.InvestRecord;
import com.daltabex.bean.myinvestrecord.MyInvest;
import com.daltabex.rqt.childactivity.TransferRecordActivity;

import java.io.Serializable;

class InvestRecordTransferedItemListener implements AdapterView.OnItemClickListener {
    final InvestRecordTransferedCallback callback;
    final MyInvest invest;

    InvestRecordTransferedItemListener(InvestRecordTransferedCallback callback, MyInvest invest) {
        this.callback = callback;
        this.invest = invest;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View arg1, int position,
                            long arg3) {
        Intent intent = new Intent(callback.fragment.getActivity(), TransferRecordActivity.class);
        // The element must be an InvestRecord for this cast and Serializable for the next one. The
        // same element is read twice.
        intent.putExtra("projectId", ((InvestRecord) invest.getResultObject().get(position)).getProjectId());
        intent.putExtra("investRecord", (Serializable) invest.getResultObject().get(position));
        // Starts through the fragment itself rather than through getActivity().
        callback.fragment.startActivity(intent);
    }
}

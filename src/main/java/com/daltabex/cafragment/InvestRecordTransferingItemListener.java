/*
 * Opens DescriptionActivity for a tapped row of the list bound by InvestRecordTransferingCallback.
 * It sets the extras "from" to "transfer" and "projectID" to the row record's project id.
 */
package com.daltabex.cafragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.daltabex.bean.myinvestrecord.InvestRecord;
import com.daltabex.bean.myinvestrecord.MyInvest;
import com.daltabex.rqt.childactivity.DescriptionActivity;

class InvestRecordTransferingItemListener implements AdapterView.OnItemClickListener {
    final InvestRecordTransferingCallback callback;
    final MyInvest invest;

    InvestRecordTransferingItemListener(InvestRecordTransferingCallback callback, MyInvest invest) {
        this.callback = callback;
        this.invest = invest;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View view, int position,
                            long arg3) {
        Intent intent = new Intent(callback.fragment.getActivity(), DescriptionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", "transfer");
        // The element at the tapped position is cast to InvestRecord, so any other type throws
        // ClassCastException. The key is spelled "projectID" here, while the transferred list's
        // listener uses "projectId".
        bundle.putString("projectID", ((InvestRecord) invest.getResultObject()
                .get(position)).getProjectId());
        intent.putExtras(bundle);
        callback.fragment.getActivity().startActivity(intent);
    }
}

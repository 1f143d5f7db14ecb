/*
 * Opens DescriptionActivity for a tapped row of the list bound by InvestRecordTwoCallback, passing
 * one extra under "projectID".
 */
package com.daltabex.cafragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltabex.bean.myinvestrecord.InvestRecord;
import com.daltabex.bean.myinvestrecord.MyInvest;
import com.daltabex.rqt.childactivity.DescriptionActivity;

class InvestRecordTwoItemListener implements AdapterView.OnItemClickListener {
    final InvestRecordTwoCallback callback;
    final MyInvest invest;

    InvestRecordTwoItemListener(InvestRecordTwoCallback callback, MyInvest invest) {
        this.callback = callback;
        this.invest = invest;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View view, int position,
                            long arg3) {
        Intent intent = new Intent(callback.fragment.getActivity(), DescriptionActivity.class);
        // The transferring listener sends getProjectId() under this same key; this one sends the
        // record's getId(). The element must be an InvestRecord for the cast.
        intent.putExtra("projectID", ((InvestRecord) invest.getResultObject()
                .get(position)).getId());
        callback.fragment.getActivity().startActivity(intent);
    }
}

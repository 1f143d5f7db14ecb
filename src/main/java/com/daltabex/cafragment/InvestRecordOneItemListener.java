/*
 * Opens CaDescActivity for a tapped row of the list bound by InvestRecordOneCallback, putting that
 * row's record in a Bundle under the key "InvestRecord".
 */
package com.daltabex.cafragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.daltabex.bean.myinvestrecord.MyInvest;
import com.daltabex.rqt.childactivity.CaDescActivity;

import java.io.Serializable;

class InvestRecordOneItemListener implements AdapterView.OnItemClickListener {
    final InvestRecordOneCallback callback;
    final MyInvest invest;

    InvestRecordOneItemListener(InvestRecordOneCallback callback, MyInvest invest) {
        this.callback = callback;
        this.invest = invest;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View view, int position,
                            long arg3) {
        Intent intent = new Intent(callback.fragment.getActivity(), CaDescActivity.class);
        Bundle bundle = new Bundle();
        // The position indexes the same list that was given to the adapter. The cast needs the
        // element to be Serializable, or a ClassCastException is thrown.
        bundle.putSerializable("InvestRecord", (Serializable) invest
                .getResultObject().get(position));
        intent.putExtras(bundle);
        callback.fragment.getActivity().startActivity(intent);
    }
}

/*
 * Maps a bank spinner selection to a card code. The string at the selected position is used as a
 * key into the activity's bank map, and the value found there becomes the activity's cardCode.
 */
package com.daltabex.rqt.childactivity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class BankSpinnerListener implements AdapterView.OnItemSelectedListener {
    final BindCardLDActivity activity;
    final List items;

    BankSpinnerListener(BindCardLDActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int pos, long id) {
        String bankName = (String) items.get(pos);
        activity.cardCode = activity.bankMap.get(bankName);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

package com.daltabex.rqt.childactivity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the fee and the total as the transfer amount is typed.
 */
class TransferMoneyWatcher implements TextWatcher {
    final TransferActivity activity;

    TransferMoneyWatcher(TransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.calculateFee();
    }
}

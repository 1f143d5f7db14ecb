package com.daltabex.rqt.childactivity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the expected income as the amount is typed.
 */
class MoreTextWatcher implements TextWatcher {
    final MoreActivity activity;

    MoreTextWatcher(MoreActivity activity) {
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
        activity.updateExpectedIncome();
    }
}

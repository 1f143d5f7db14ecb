package com.daltabex.rqt.childactivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the password confirmation field's clear button while the field holds text.
 */
class CodeTextWatcher implements TextWatcher {
    final ForgettActivity activity;

    CodeTextWatcher(ForgettActivity activity) {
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
        int visibility = s.length() > 0 ? View.VISIBLE : View.GONE;
        activity.clear2Layout.setVisibility(visibility);
        activity.clear2Button.setVisibility(visibility);
    }
}

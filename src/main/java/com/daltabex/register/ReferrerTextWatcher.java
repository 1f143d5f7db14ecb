package com.daltabex.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the referrer field's clear button while the field holds text.
 */
class ReferrerTextWatcher implements TextWatcher {
    final RegistActivity activity;

    ReferrerTextWatcher(RegistActivity activity) {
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
        activity.clearReferrerLayout.setVisibility(visibility);
        activity.clearReferrerButton.setVisibility(visibility);
    }
}

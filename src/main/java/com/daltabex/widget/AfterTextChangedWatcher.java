package com.daltabex.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Runs an action after each edit of a field (e.g. works out the income again as the amount is typed).
 */
public class AfterTextChangedWatcher implements TextWatcher {
    private final Runnable action;

    public AfterTextChangedWatcher(Runnable action) {
        this.action = action;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        action.run();
    }
}

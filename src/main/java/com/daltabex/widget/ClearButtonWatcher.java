/*
 * Text watcher that ties a group of views to whether a field is empty: after every edit, each view
 * passed in is shown when the text is non-empty and hidden otherwise.
 */
package com.daltabex.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows a field's clear button (and its layout) while the field holds text.
 */
public class ClearButtonWatcher implements TextWatcher {
    private final View[] views;

    public ClearButtonWatcher(View... views) {
        this.views = views;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so hidden views take no space; deleting the last character
        // gives length 0 and hides them all.
        int visibility = s.length() > 0 ? View.VISIBLE : View.GONE;
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}

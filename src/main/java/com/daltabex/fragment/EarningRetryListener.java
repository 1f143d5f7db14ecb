package com.daltabex.fragment;

import android.view.View;

/**
 * A retry click requests the earning list again directly.
 */
class EarningRetryListener implements View.OnClickListener {
    final EarningFragment fragment;

    EarningRetryListener(EarningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requestEarningList();
    }
}

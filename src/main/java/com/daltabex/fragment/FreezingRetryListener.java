/*
 * Click handler that calls FreezingFragment.requestFreezingList on every click, re-issuing that
 * fragment's list request.
 */
package com.daltabex.fragment;

import android.view.View;

class FreezingRetryListener implements View.OnClickListener {
    final FreezingFragment fragment;

    FreezingRetryListener(FreezingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requestFreezingList();
    }
}

/*
 * Retry button handler on the fragment's empty view that sends the first-page request again
 * through loadFirstPage.
 */
package com.demo.fragment;

import android.view.View;

class MyInvestRetryListener implements View.OnClickListener {

    final MyInvestFragment fragment;

    MyInvestRetryListener(MyInvestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadFirstPage();
    }

}

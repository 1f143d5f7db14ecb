/*
 * Listener on the back layout that hands the click to MyTransferActivity_.onBackClick, which
 * finishes the activity for layout_back.
 */
package com.demo.activity;

import android.view.View;

class TransferBackClickListener implements View.OnClickListener {

    final MyTransferActivity_ activity;

    TransferBackClickListener(MyTransferActivity_ myTransferActivity_) {
        activity = myTransferActivity_;
    }
    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}

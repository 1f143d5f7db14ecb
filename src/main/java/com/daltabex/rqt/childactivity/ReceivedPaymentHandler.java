/*
 * Scrolls the month gallery to the month held in currentIndex once message 1 arrives.
 */
package com.daltabex.rqt.childactivity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

/**
 * Message 1 (sent once the month gallery is laid out) scrolls the gallery to the current month.
 */
class ReceivedPaymentHandler extends Handler {
    final ReceivedPaymentActivity activity;

    ReceivedPaymentHandler(ReceivedPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes, and a scroll view with no child yet, are ignored.
        if (msg.what == 1 && activity.horizontalScrollView.getChildCount() > 0) {
            ViewGroup gallery = (ViewGroup) activity.horizontalScrollView.getChildAt(0);
            int index = activity.horizontalScrollView.currentIndex;
            // Guards currentIndex against the gallery size: index 3 with three months does
            // nothing. Scrolling to the child's left edge puts that month at the start of the
            // view.
            if (index < gallery.getChildCount()) {
                activity.horizontalScrollView.smoothScrollTo(gallery.getChildAt(index).getLeft(), 0);
            }
        }
    }
}

/*
 * Runnable that sends an empty message with what=1 to ReceivedPaymentActivity's handler and leaves
 * the real work to that handler.
 */
package com.daltabex.rqt.childactivity;

class ReceivedPaymentHandlerRunnable implements Runnable {
    final ReceivedPaymentActivity activity;

    ReceivedPaymentHandlerRunnable(ReceivedPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(1);
    }
}

/*
 * Runnable that fetches one month of payments: it reads the due date of the plan at position from
 * the activity's payment and passes it to loadPaymentOfMonth.
 */
package com.demo.activity;

class PaymentDueDateRunnable implements Runnable {

    final ReceivedPaymentPlanCallback owner;
    final int position;

    PaymentDueDateRunnable(ReceivedPaymentPlanCallback receivedPaymentPlanCallback, int i) {
        owner = receivedPaymentPlanCallback;
        position = i;
    }
    @Override
    public void run() {
        // payment must already hold a result list with an entry at position when this runs.
        owner.activity.loadPaymentOfMonth(
                owner.activity.payment.getResultObject().get(position).getDue_date());
    }

}

package com.demo.activity;

/**
 * Loads one month of payments using the due date of a given plan.
 */
class PaymentDueDateRunnable implements Runnable {

    final PaymentPlanCallback2 owner;
    final int position;

    PaymentDueDateRunnable(PaymentPlanCallback2 paymentPlanCallback2, int i) {
        owner = paymentPlanCallback2;
        position = i;
    }
    @Override
    public void run() {
        // Requires payment to be set and position to fall inside its result list.
        owner.activity.loadPaymentOfMonth(
                owner.activity.payment.getResultObject().get(position).getDue_date());
    }

}

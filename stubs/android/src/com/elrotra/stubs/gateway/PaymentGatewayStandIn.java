// Stand-in for the PayU, PayUMoney and Paytm payment gateways (billing services) that
// PaymentPayUActivity, PaymentPayUMoneyActivity and PaymentPayTMActivity hand a payment to.
// The app names no SDK for them, so no real gateway is contacted: every payment is answered
// "not paid" unless test code sets paid to true. Main code never sets paid.
package com.elrotra.stubs.gateway;

/**
 * Answers a payment request synchronously, the way a gateway answers the screen that handed
 * it the payment: paid or not paid, with a transaction id and the amount when paid.
 */
public final class PaymentGatewayStandIn {

    /**
     * The answer every gateway gives. Defaults to false (not paid); only test code may set it.
     */
    public static volatile boolean paid = false;

    private PaymentGatewayStandIn() {
    }

    /**
     * Hands a payment to the named gateway.
     *
     * @param gatewayName    gateway name as the payment options give it (for example "PayU")
     * @param orderReference order reference number the payment is for
     * @param amount         amount to pay, as text
     * @return the gateway's answer; not paid unless paid is true
     */
    public static Answer pay(String gatewayName, String orderReference, String amount) {
        if (!PaymentGatewayStandIn.paid) {
            return new Answer(false, null, amount);
        }
        return new Answer(true, "STANDIN-" + gatewayName + "-" + orderReference, amount);
    }

    /**
     * A gateway's answer to one payment.
     */
    public static final class Answer {
        private final boolean paid;
        private final String transactionId;
        private final String amount;

        Answer(boolean paid, String transactionId, String amount) {
            this.paid = paid;
            this.transactionId = transactionId;
            this.amount = amount;
        }

        public boolean isPaid() {
            return paid;
        }

        /**
         * Transaction id of a paid answer; null when not paid.
         */
        public String getTransactionId() {
            return transactionId;
        }

        public String getAmount() {
            return amount;
        }
    }
}

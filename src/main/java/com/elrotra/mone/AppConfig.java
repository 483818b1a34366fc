package com.elrotra.mone;

/**
 * Build constants of the store app: the one store it sells for, the PayPal environment and the
 * version of the server-address document it expects.
 */
public class AppConfig {

    /**
     * The store this app belongs to. Sent as StoreId in store requests and appended to the
     * dashboard pages (store/DisplayTermsAndConditions?STOREID=...).
     */
    public static final int STORE_ID = 1;

    /**
     * "sandbox" selects the PayPal sandbox; any other value selects production
     * (PaymentPayPalActivity).
     */
    public static final String PAYPAL_ENV = "sandbox";

    /**
     * Version of the address XML this build reads. AlarmReceiver passes it through M1Decrypt, which
     * returns the text unchanged when it is not ciphertext.
     */
    public static final String ADDRESS_URL_VERSION = "1";
}

package com.elrotra.mone.views.activities;

import com.elrotra.mone.R;

/**
 * Pays an order placed on PaymentActivity through PayUMoney (payment option 5). PaymentActivity
 * puts the same extras as for PayU, so the PayU flow is used as it stands.
 */
public class PaymentPayUMoneyActivity extends PaymentPayUActivity {

    @Override
    protected String getScreenTitle() {
        return getString(R.string.btn_payumoney);
    }
}

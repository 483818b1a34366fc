package com.elrotra.mone.views.activities;

import android.text.TextUtils;

import com.elrotra.mone.R;

/**
 * Pays an order placed on PaymentActivity through Paytm (payment option 6), in the PayU flow.
 * PaymentActivity gives Paytm the cart total with the delivery charge as extra "totalPrice".
 */
public class PaymentPayTMActivity extends PaymentPayUActivity {

    @Override
    protected String getScreenTitle() {
        return getString(R.string.btn_paytm);
    }

    /**
     * The "totalPrice" extra less the promo discount, plus the payment charge and the tax, as for
     * HDFC.
     */
    @Override
    protected double getTotalPrice() {
        String sTotalPrice = getIntent().getStringExtra("totalPrice");
        if (TextUtils.isEmpty(sTotalPrice)) {
            return super.getTotalPrice();
        }
        try {
            return Double.parseDouble(sTotalPrice) - mdPromoCodeDiscount + miPaymentCharges + mdTotalTax;
        } catch (NumberFormatException e) {
            // "#.00" formats with the device locale's decimal separator
            return super.getTotalPrice();
        }
    }
}

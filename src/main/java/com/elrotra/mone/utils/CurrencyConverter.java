package com.elrotra.mone.utils;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Turns the ISO 4217 currency code the server sends with prices (for example "INR") into the
 * symbol shown before amounts.
 */
public class CurrencyConverter {

    private static final Map<String, String> SYMBOLS = new HashMap<>();

    static {
        // Fixed symbols for the usual codes, so the text does not depend on the device locale.
        SYMBOLS.put("INR", "\u20B9");
        SYMBOLS.put("USD", "$");
        SYMBOLS.put("EUR", "\u20AC");
        SYMBOLS.put("GBP", "\u00A3");
        SYMBOLS.put("JPY", "\u00A5");
        SYMBOLS.put("AED", "AED");
        SYMBOLS.put("AUD", "A$");
        SYMBOLS.put("CAD", "C$");
        SYMBOLS.put("SGD", "S$");
    }

    /**
     * Returns "" for a null or empty code, and the code itself when it is not a known currency.
     */
    public static String convert(String currencyCode) {
        if (currencyCode == null || currencyCode.trim().length() == 0) {
            return "";
        }
        String code = currencyCode.trim().toUpperCase(Locale.US);
        String symbol = SYMBOLS.get(code);
        if (symbol != null) {
            return symbol;
        }
        try {
            return Currency.getInstance(code).getSymbol(Locale.getDefault());
        } catch (IllegalArgumentException e) {
            return currencyCode;
        }
    }
}

package com.privevik.answer.utils;

import java.util.Locale;

/**
 * Money is kept in cents (fen); it is shown in yuan with two decimals.
 */
public class MoneyFormatter {
    public static String format(float cents) {
        return String.format(Locale.US, "%.2f", cents / 100f);
    }
}

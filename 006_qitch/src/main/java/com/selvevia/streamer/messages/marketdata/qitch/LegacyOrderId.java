/*
 * Static helper that turns the leading digits of a legacy order id string into a long. It first
 * checks each character up to the first underscore, then sums the digits against a table of powers
 * of ten.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

/**
 * A utility class for parsing legacy orderIds.
 *
 */
public class LegacyOrderId {

    private LegacyOrderId() {
    }

    private static int DELIM = '_';
    private static int MIN_DIGIT = '0';
    private static int MAX_DIGIT = '9';

    private static int LONG_MAX_DIGITS = 19;
    /**
     * DECPOW[i] holds 10 to the power i for i from 0 to 18, filled once by the static block below.
     */
    private static long[] DECPOW = new long[LONG_MAX_DIGITS];

    static {
        long pow = 1L;
        for (int i = 0; i < LONG_MAX_DIGITS; i++) {
            DECPOW[i] = pow;
            pow *= 10;
        }
    }

    /**
     * Parses the digits before the first delimiter, or the whole string when there is no delimiter.
     */
    @Deprecated
    public static long parse(final String in) {
        if (in == null) {
            throw new NullPointerException();
        }

        int len = -1;
        for (int i = 0; i < in.length(); i++) {
            final int c = in.charAt(i);

            if (c == DELIM) {
                len = i;
                break;

            } else if (!(c >= MIN_DIGIT && c <= MAX_DIGIT)) {
                throw new IllegalArgumentException(
                        "Found non digit character '" + ((char) c) + "' before delimiter '" + ((char) DELIM) + "' (" + in + ")");
            }
        }

        // A string that starts with the delimiter has no digits to parse, e.g. "_5".
        if (len == 0) {
            throw new IllegalArgumentException("Missing number before delimiter '" + ((char) DELIM) + "' (" + in + ")");
        }

        if (len < 0) { // no delimiter, try to parse all
            len = in.length();
        }

        // Rejects more than 19 digits, the size of DECPOW.
        if (len > LONG_MAX_DIGITS) {
            throw new IllegalArgumentException("Number of digits " + len + " exceed long maximum digits " + LONG_MAX_DIGITS);
        }

        long val = 0L;
        int p = 0;
        // Walks leftwards from the last digit, e.g. "123_x" gives 3*1 + 2*10 + 1*100 = 123;
        // characters after the delimiter are never checked.
        for (int i = len - 1; i >= 0; i--) {
            final int c = in.charAt(i) - MIN_DIGIT;
            val += c * DECPOW[p];
            p++;
        }

        return val;
    }



}

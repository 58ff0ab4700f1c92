// Stands in for the maker's QITCH library: the dec8 fixed-point number.
package com.selvevia.qitch;

/**
 * A dec8 is a long holding the value times 10^8, so 10.5 is 1050000000.
 */
public final class Dec8 {

    private static final double SCALE = 1e8;

    private Dec8() {
    }

    public static double fromlong(long raw) {
        return raw / SCALE;
    }

    public static long tolong(double val) {
        return Math.round(val * SCALE);
    }
}

// Stands in for the maker's QITCH library: static field codecs of the QITCH binary format.
package com.selvevia.qitch;

import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * Readers take (src, offset) and return the field; writers take (dst, offset, value) and return
 * dst. Integers are big-endian. ASCII fields are padded with 0x00 and read up to the first 0x00,
 * so an all-zero field reads as null; a single 0x00 character is null; a timestamp is int64 epoch
 * milliseconds with 0 for null.
 */
public final class QITCH {

    public static final int SYMBOL_LENGTH = 26;

    public static final int NOTE_LENGTH = 50;

    private QITCH() {
    }

    public static int int32(byte[] src, int offset) {
        return (src[offset] & 0xFF) << 24 | (src[offset + 1] & 0xFF) << 16
                | (src[offset + 2] & 0xFF) << 8 | (src[offset + 3] & 0xFF);
    }

    public static byte[] int32(byte[] dst, int offset, int val) {
        dst[offset] = (byte) (val >>> 24);
        dst[offset + 1] = (byte) (val >>> 16);
        dst[offset + 2] = (byte) (val >>> 8);
        dst[offset + 3] = (byte) val;
        return dst;
    }

    public static long uint32(byte[] src, int offset) {
        return int32(src, offset) & 0xFFFFFFFFL;
    }

    public static byte[] uint32(byte[] dst, int offset, long val) {
        return int32(dst, offset, (int) range(val, 0, 0xFFFFFFFFL));
    }

    public static int uint16(byte[] src, int offset) {
        return (src[offset] & 0xFF) << 8 | (src[offset + 1] & 0xFF);
    }

    public static byte[] uint16(byte[] dst, int offset, int val) {
        range(val, 0, 0xFFFF);
        dst[offset] = (byte) (val >>> 8);
        dst[offset + 1] = (byte) val;
        return dst;
    }

    public static long int64(byte[] src, int offset) {
        return (long) int32(src, offset) << 32 | uint32(src, offset + 4);
    }

    public static byte[] int64(byte[] dst, int offset, long val) {
        int32(dst, offset, (int) (val >>> 32));
        return int32(dst, offset + 4, (int) val);
    }

    public static int ubyte(byte[] src, int offset) {
        return src[offset] & 0xFF;
    }

    public static byte[] ubyte(byte[] dst, int offset, int val) {
        dst[offset] = (byte) range(val, 0, 0xFF);
        return dst;
    }

    public static byte sbyte(byte[] src, int offset) {
        return src[offset];
    }

    public static byte[] sbyte(byte[] dst, int offset, int val) {
        dst[offset] = (byte) range(val, Byte.MIN_VALUE, Byte.MAX_VALUE);
        return dst;
    }

    public static boolean bool(byte[] src, int offset) {
        return src[offset] != 0;
    }

    public static byte[] bool(byte[] dst, int offset, boolean val) {
        dst[offset] = (byte) (val ? 1 : 0);
        return dst;
    }

    /**
     * Eight implied decimals, see {@link Dec8}.
     */
    public static long dec8(byte[] src, int offset) {
        return int64(src, offset);
    }

    public static byte[] dec8(byte[] dst, int offset, long val) {
        return int64(dst, offset, val);
    }

    public static Date timestamp(byte[] src, int offset) {
        long millis = int64(src, offset);
        return millis != 0 ? new Date(millis) : null;
    }

    public static byte[] timestamp(byte[] dst, int offset, Date val) {
        return int64(dst, offset, val != null ? val.getTime() : 0);
    }

    public static String asciistring(byte[] src, int offset, int len) {
        int end = offset;
        while (end < offset + len && src[end] != 0) {
            end++;
        }
        return end > offset ? new String(src, offset, end - offset, StandardCharsets.US_ASCII) : null;
    }

    /**
     * A null writes len zero bytes; a string longer than len throws IllegalArgumentException.
     */
    public static byte[] asciistring(byte[] dst, int offset, String val, int len) {
        int n = val != null ? val.length() : 0;
        if (n > len) {
            throw new IllegalArgumentException("String of " + n + " characters exceeds field of " + len);
        }
        for (int i = 0; i < len; i++) {
            dst[offset + i] = i < n ? ascii(val.charAt(i)) : 0;
        }
        return dst;
    }

    public static Character asciichar(byte[] src, int offset) {
        return src[offset] != 0 ? Character.valueOf((char) (src[offset] & 0xFF)) : null;
    }

    public static byte[] asciichar(byte[] dst, int offset, Character val) {
        dst[offset] = val != null ? ascii(val) : 0;
        return dst;
    }

    public static char asciicharnotnullable(byte[] src, int offset) {
        return (char) (src[offset] & 0xFF);
    }

    public static byte[] asciicharnotnullable(byte[] dst, int offset, char val) {
        dst[offset] = ascii(val);
        return dst;
    }

    public static String symbol(byte[] src, int offset) {
        return asciistring(src, offset, SYMBOL_LENGTH);
    }

    public static byte[] symbol(byte[] dst, int offset, String val) {
        return asciistring(dst, offset, val, SYMBOL_LENGTH);
    }

    public static String note(byte[] src, int offset) {
        return asciistring(src, offset, NOTE_LENGTH);
    }

    public static byte[] note(byte[] dst, int offset, String val) {
        return asciistring(dst, offset, val, NOTE_LENGTH);
    }

    public static boolean isSet(int bits, int mask) {
        return (bits & mask) != 0;
    }

    public static boolean isSet(long bits, long mask) {
        return (bits & mask) != 0;
    }

    private static byte ascii(char c) {
        if (c > 0x7F) {
            throw new IllegalArgumentException("Not an ASCII character: " + (int) c);
        }
        return (byte) c;
    }

    private static long range(long val, long min, long max) {
        if (val < min || val > max) {
            throw new IllegalArgumentException("Value " + val + " outside " + min + ".." + max);
        }
        return val;
    }
}

/*
 * Builds an IntervalImpl from one fixed-layout interval record by reading each field at offset
 * plus its IntervalDef constant, then derives a VWAP from the decoded trade value and volume.
 * Prices and volume are eight-byte decimals. The start, open and last times and the trade value
 * are 64-bit ints. Each call returns a new object.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.Interval;
import com.selvevia.streamer.messages.market.impl.IntervalImpl;

/**
 * Reads from the buffer a fixed length byte array of the Interval element:
 * 
 * <pre>
 * type:0x8 length:0x5C {
 *   timestamp:*, locatecode:*, open:*, low:*, high:*, last:*, volume:*,
 *   startTime:*, openTime:*, lastTime:*, tradeValue:*, longDecimalVolume:*
 * }
 * </pre>
 */
public class IntervalDecoder implements DataDecoder<Interval> {
    public int type() {
        return IntervalDef.TYPEID;
    }

    @Override
    public Interval decode(final byte[] src, final int offset, final int length) {
        final IntervalImpl out = new IntervalImpl();
        out.setTimestamp(QITCH.timestamp(src, offset + IntervalDef.TIMESTAMP_OFFSET));
        out.setLocateCode(QITCHMarketdata.locatecode(src, offset + IntervalDef.SYMBOL_OFFSET));
        out.setOpen(QITCHMarketdata.dec8double(src, offset + IntervalDef.OPEN_OFFSET));
        out.setLow(QITCHMarketdata.dec8double(src, offset + IntervalDef.LOW_OFFSET));
        out.setHigh(QITCHMarketdata.dec8double(src, offset + IntervalDef.HIGH_OFFSET));
        out.setLast(QITCHMarketdata.dec8double(src, offset + IntervalDef.LAST_OFFSET));
        // Volume is decoded from the decimal at LONGDECIMALVOLUME_OFFSET, 84.
        out.setVolume(QITCHMarketdata.dec8double(src, offset + IntervalDef.LONGDECIMALVOLUME_OFFSET));
        out.setStartTime(QITCH.int64(src, offset + IntervalDef.STARTTIME_OFFSET));
        out.setOpenTime(QITCH.int64(src, offset + IntervalDef.OPENTIME_OFFSET));
        out.setLastTime(QITCH.int64(src, offset + IntervalDef.LASTTIME_OFFSET));
        out.setTradeValue(QITCH.int64(src, offset + IntervalDef.TRADEVALUE_OFFSET));
        // Computed last because vwap reads back the trade value and volume already stored on out.
        out.setVWAP(vwap(out));
        return out;
    }

    /**
     * Divides trade value by volume, e.g. 1000 over 50 gives 20.0. A null on either side, or a
     * zero volume, yields null instead of dividing.
     */
    private static Double vwap(final IntervalImpl interval) {
        if (interval.getTradeValue() != null && interval.getVolume() != null && interval.getVolume() != 0d) {
            return interval.getTradeValue() / interval.getVolume();
        }
        return null;
    }
}

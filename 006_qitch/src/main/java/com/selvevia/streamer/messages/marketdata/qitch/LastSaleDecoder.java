/*
 * Builds a LastSaleImpl from one fixed-layout last sale record by reading each field at offset
 * plus its LastSaleDef constant. It then derives the absolute and percent change from the decoded
 * last and previous close. Accumulated volume is a 64-bit int, tick is a one-byte field, and the
 * trailing exchange code is read through QITCHMarketdata.excode. Each call returns a new object.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.LastSale;
import com.selvevia.streamer.messages.market.impl.LastSaleImpl;

/**
 * Reads from the buffer a fixed length byte array of the Last Sale:
 * 
 * <pre>
 * type:13 length:42 {
 *   timestamp:*, locatecode:*, last:*, previousClose:*, volume:long, tick:*, lastTradeExcode:excode
 * }
 * </pre>
 * 
 * @see LastSale
 */
public class LastSaleDecoder implements DataDecoder<LastSale> {

    public int type() {
        return LastSaleDef.TYPEID;
    }

    @Override
    public LastSale decode(byte[] src, final int offset, final int length) {
        final LastSaleImpl out = new LastSaleImpl();
        out.setTimestamp(QITCH.timestamp(src, offset + LastSaleDef.TIMESTAMP_OFFSET));
        out.setLocateCode(QITCHMarketdata.locatecode(src, offset + LastSaleDef.SYMBOL_OFFSET));
        out.setLast(QITCHMarketdata.dec8double(src, offset + LastSaleDef.LAST_OFFSET));
        out.setPreviousClose(QITCHMarketdata.dec8double(src, offset + LastSaleDef.PREVCLOSE_OFFSET));
        out.setAccumulatedVolume(QITCH.int64(src, offset + LastSaleDef.ACCUMULATEDVOLUME_OFFSET));
        out.setTick(QITCHMarketdata.tick(src, offset + LastSaleDef.TICK_OFFSET));
        // Both derived values read last and previous close back from out, so they must follow
        // those setters.
        out.setChange(change(out));
        out.setPercentChange(percentChange(out));
        out.setLastTradeExcode(QITCHMarketdata.excode(src, offset + LastSaleDef.LASTTRADEEXCODE_OFFSET));
        return out;
    }

    /**
     * Last minus previous close, e.g. 105.5 and 100.0 give 5.5; null when either value is missing.
     */
    private static Double change(final LastSaleImpl sale) {
        if (sale.getLast() != null & sale.getPreviousClose() != null) {
            return sale.getLast() - sale.getPreviousClose();
        }
        return null;
    }

    /**
     * Change as a percentage of previous close, narrowed to float: 105.5 against 100.0 gives 5.5.
     * A zero previous close returns null instead of dividing.
     */
    private static Float percentChange(final LastSaleImpl sale) {
        if (sale.getLast() != null && sale.getPreviousClose() != null && sale.getPreviousClose() != 0.0d) {
            return (float) (((sale.getLast() - sale.getPreviousClose()) / sale.getPreviousClose()) * 100d);
        }
        return null;
    }

}

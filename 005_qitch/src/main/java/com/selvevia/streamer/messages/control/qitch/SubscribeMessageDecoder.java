/*
 * Reads a subscribe request from a byte array. It reads the fixed header fields first, then a
 * symbol list and a market-data type list stored back to back after FIXED_LENGTH. The header
 * counts decide how many entries to read. The symbol count is checked against the bytes left in
 * the array before its array is allocated, and the type count comes from one unsigned byte. The
 * helpers walk each list at a fixed stride.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.SubscribeMessage;
import com.selvevia.streamer.messages.market.MarketdataType;

public class SubscribeMessageDecoder implements DataDecoder<SubscribeMessage> {
    public int type() {
        return SubscribeMessageDef.TYPEID;
    }

    @Override
    public SubscribeMessage decode(byte[] buf, int offset, int len) {
        SubscribeMessage msg = new SubscribeMessage();
        msg.setId(QITCH.int32(buf, offset+SubscribeMessageDef.REQUEST_ID_OFFSET));
        msg.setAction(QITCHControlMessages.action(buf, offset + SubscribeMessageDef.ACTION_OFFSET));
        msg.setMimetype(QITCHControlMessages.mimetype(buf, offset + SubscribeMessageDef.MIMETYPE_OFFSET));
        msg.setSkipHeavyInitialLoad(QITCH.bool(buf, offset + SubscribeMessageDef.SKIP_HEAVY_INITIAL_LOAD_OFFSET));
        msg.setConflation(QITCHControlMessages.conflation(buf, offset + SubscribeMessageDef.CONFLATION_OFFSET));

        // The symbol count is checked against the bytes from the end of the fixed part to the end
        // of buf, at 26 bytes per symbol. For example, 60 bytes left allows at most 2 symbols, so
        // a count of 3 throws IllegalArgumentException.
        int numberOfSymbols = checkCount(QITCH.int32(buf, offset+ SubscribeMessageDef.NUMBER_OF_SYMBOLS_OFFSET),
                buf.length - offset - SubscribeMessageDef.FIXED_LENGTH, 26);
        // Read as an unsigned byte, so this count is 0 to 255 and never negative.
        int numberOfTypes = QITCH.ubyte(buf, offset+ SubscribeMessageDef.NUMBER_OF_TYPES_OFFSET);

        msg.setSymbols(decodeSymbols(buf, offset + SubscribeMessageDef.FIXED_LENGTH, numberOfSymbols));
        // Types start right after the last symbol slot, so their offset depends on the checked
        // symbol count.
        msg.setTypes(decodeTypes(buf, offset + SubscribeMessageDef.FIXED_LENGTH + numberOfSymbols * 26, numberOfTypes));
        return msg;
    }

    /**
     * Accepts count only when 0 <= count <= available / size, using integer division. A negative
     * available, from an array shorter than the fixed part, is clamped to 0, so only a count of 0
     * passes.
     */
    private static int checkCount(int count, int available, int size) {
        if (count < 0 || count > Math.max(available, 0) / size)
            throw new IllegalArgumentException("Invalid element count: " + count);
        return count;
    }

    /**
     * Symbol i is read from offset + i * 26.
     */
    private String[] decodeSymbols(byte[] buf, int offset, int numberOfSymbols) {
        String symbols[] = new String[numberOfSymbols];
        for (int i = 0; i < numberOfSymbols; i++)
            symbols[i] = QITCH.symbol(buf, offset + i * 26);
        return symbols;
    }

    private MarketdataType[] decodeTypes(byte[] buf, int offset, int numberOfTypes) {
        MarketdataType types[] = new MarketdataType[numberOfTypes];
        for (int i = 0; i < numberOfTypes; i++)
            types[i] = QITCHControlMessages.marketdatatype(buf, offset + i * QITCHControlMessages.MARKETDATATYPE_LENGTH);
        return types;
    }
}

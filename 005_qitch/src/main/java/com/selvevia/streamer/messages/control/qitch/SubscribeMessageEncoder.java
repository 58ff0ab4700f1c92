/*
 * Writes a subscribe request into a caller-supplied array: first the fixed header from
 * SubscribeMessageDef, then each symbol in a 26-byte slot, then the market-data types. length()
 * sizes the message from the lengths of the symbol and type arrays. encode recomputes the symbol
 * block length to find where the types begin. Both methods read .length on these arrays without a
 * null check.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataEncoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.SubscribeMessage;

public class SubscribeMessageEncoder implements DataEncoder<SubscribeMessage> {
    public int type() {
        return SubscribeMessageDef.TYPEID;
    }

    @Override
    public int length(SubscribeMessage msg) {
        int symbolsLength = getSymbolsLength(msg);
        int typesLength = QITCHControlMessages.MARKETDATATYPE_LENGTH * msg.getTypes().length;
        // Example: 3 symbols and 2 types give FIXED_LENGTH + 78 + 2 * MARKETDATATYPE_LENGTH bytes.
        return SubscribeMessageDef.FIXED_LENGTH + symbolsLength + typesLength;
    }

    @Override
    public byte[] encode(byte[] buf, int offset, SubscribeMessage msg) {
        QITCH.int32(buf, offset+SubscribeMessageDef.REQUEST_ID_OFFSET, msg.getId());
        QITCHControlMessages.action(buf, offset + SubscribeMessageDef.ACTION_OFFSET, msg.getAction());
        QITCHControlMessages.mimetype(buf, offset + SubscribeMessageDef.MIMETYPE_OFFSET, msg.getMimetype());
        QITCH.bool(buf, offset + SubscribeMessageDef.SKIP_HEAVY_INITIAL_LOAD_OFFSET, msg.getSkipHeavyInitialLoad());
        QITCHControlMessages.conflation(buf, offset + SubscribeMessageDef.CONFLATION_OFFSET, msg.getConflation());

        // The symbol count takes 4 bytes. The type count is written as one unsigned byte, the same
        // width the decoder reads back.
        QITCH.int32(buf, offset+SubscribeMessageDef.NUMBER_OF_SYMBOLS_OFFSET, msg.getSymbols().length);
        QITCH.ubyte(buf, offset+SubscribeMessageDef.NUMBER_OF_TYPES_OFFSET, msg.getTypes().length);

        encodeSymbols(msg, offset + SubscribeMessageDef.FIXED_LENGTH, buf);
        // Types start after the symbol block, whose length is the symbol count times 26.
        encodeMarketdataTypes(msg, offset + SubscribeMessageDef.FIXED_LENGTH + getSymbolsLength(msg), buf);
        return buf;
    }

    /**
     * Symbol block size is 26 bytes per symbol, so 4 symbols take 104 bytes.
     */
    private int getSymbolsLength(SubscribeMessage msg) {
        return msg.getSymbols().length * 26;
    }

    /**
     * Symbol i goes to offset + i * 26, in array order.
     */
    private void encodeSymbols(SubscribeMessage msg, int offset, byte[] buf) {
        for (int i = 0; i < msg.getSymbols().length; i++)
            QITCH.symbol(buf, offset + i * 26, msg.getSymbols()[i]);
    }

    private void encodeMarketdataTypes(SubscribeMessage msg, int offset, byte[] buf) {
        for(int i = 0; i < msg.getTypes().length; i++){
            QITCHControlMessages.marketdatatype(buf, offset + i * 1, msg.getTypes()[i]);
        }
    }
}

/*
 * Writes a subscribe response into a caller-supplied array: the fixed header, then entitlements,
 * rejected symbols and invalid symbols back to back. A null collection counts as empty in the
 * counts, in the block lengths and in the loops that write entries, so these agree. length() adds
 * the fixed part to the three block lengths from the protected helpers. encode uses two of the
 * same helpers to place the later blocks.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataEncoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.StreamEntitlement;
import com.selvevia.streamer.messages.control.SubscribeResponse;

import java.util.Collection;

public class SubscribeResponseEncoder implements DataEncoder<SubscribeResponse> {
    public int type() {
        return SubscribeResponseDef.TYPEID;
    }

    @Override
    public int length(SubscribeResponse msg) {
        // Example: 2 entitlements, 1 rejected symbol and 0 invalid symbols give FIXED_LENGTH + 2 *
        // ENTITLEMENT_LENGTH + 26 bytes.
        return SubscribeResponseDef.FIXED_LENGTH +
                getEntitlementsLength(msg) +
                getRejectedSymbolsLength(msg) +
                getInvalidSymbolsLength(msg);
    }

    @Override
    public byte[] encode(byte[] buf, int offset, SubscribeResponse msg) {

        // Counts are taken up front with the same null-as-empty rule the length helpers use, so
        // the header counts match the entries written below.
        int numberOfEntitlements = msg.getEntitlements() == null ? 0 : msg.getEntitlements().size();
        int numberOfRejectedSymbols = msg.getRejectedSymbols() == null ? 0 : msg.getRejectedSymbols().size();
        int numberOfInvalidSymbols =  msg.getInvalidSymbols() == null ? 0 : msg.getInvalidSymbols().size();
        // The block lengths locate each later list: rejected symbols after the entitlements,
        // invalid symbols after both.
        int entitlementsLength = getEntitlementsLength(msg);
        int rejectedSymbolsLength = getRejectedSymbolsLength(msg);


        QITCH.int32(buf, offset+SubscribeResponseDef.CODE_OFFSET, msg.getCode());
        QITCHControlMessages.reason(buf, offset+SubscribeResponseDef.REASON_OFFSET, msg.getReason());
        QITCH.int32(buf, offset+SubscribeResponseDef.REQUEST_ID_OFFSET, msg.getRequestId());

        QITCH.int32(buf, offset+ SubscribeResponseDef.NUMBER_OF_ENTITLEMENTS_OFFSET, numberOfEntitlements);
        QITCH.int32(buf, offset+ SubscribeResponseDef.NUMBER_OF_REJECTED_SYMBOLS_OFFSET, numberOfRejectedSymbols);
        QITCH.int32(buf, offset+SubscribeResponseDef.NUMBER_OF_INVALID_SYMBOLS_OFFSET, numberOfInvalidSymbols);

        // Entries are written in the collection's iteration order, and the decoder keeps that
        // order in its lists.
        encodeEntitlements(msg, offset + SubscribeResponseDef.FIXED_LENGTH, buf);
        encodeSymbolList(msg.getRejectedSymbols(), offset+SubscribeResponseDef.FIXED_LENGTH + entitlementsLength, buf);
        encodeSymbolList(msg.getInvalidSymbols(), offset+SubscribeResponseDef.FIXED_LENGTH + entitlementsLength + rejectedSymbolsLength, buf);

        return buf;
    }

    /**
     * Each symbol takes a 26-byte slot, and a null list counts as zero bytes.
     */
    protected int getInvalidSymbolsLength(SubscribeResponse msg) {
        int numberOfInvalidSymbols = msg.getInvalidSymbols() == null ? 0 : msg.getInvalidSymbols().size();
        return numberOfInvalidSymbols * 26;
    }

    protected int getRejectedSymbolsLength(SubscribeResponse msg) {
        int numberOfRejectedSymbols = msg.getRejectedSymbols() == null ? 0 : msg.getRejectedSymbols().size();
        return numberOfRejectedSymbols * 26;
    }

    /**
     * A null collection gives 0, otherwise the size times ENTITLEMENT_LENGTH.
     */
    protected int getEntitlementsLength(SubscribeResponse msg) {
        int numberOfEntitlements = msg.getEntitlements() == null ? 0 : msg.getEntitlements().size();
        return numberOfEntitlements * QITCHControlMessages.ENTITLEMENT_LENGTH;
    }

    private void encodeEntitlements(SubscribeResponse msg, int offset, byte[] buf) {
        if(msg.getEntitlements() != null){
            // A Collection has no positional access, so the running index i places each
            // entitlement at offset + i * ENTITLEMENT_LENGTH.
            int i = 0;
            for (StreamEntitlement se : msg.getEntitlements())
                QITCHControlMessages.entitlement(buf, offset + i++ * QITCHControlMessages.ENTITLEMENT_LENGTH, se);
        }
    }

    private void encodeSymbolList(Collection<String> symbols, int offset, byte[] buf) {
        // A null list writes nothing, which matches the zero count put in the header.
        if(symbols != null){
            int i = 0;
            for(String symbol : symbols)
                QITCH.symbol(buf, offset + i++ * 26, symbol);
        }
    }
}

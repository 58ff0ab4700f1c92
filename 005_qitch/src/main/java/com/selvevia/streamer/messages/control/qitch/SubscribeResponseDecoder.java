/*
 * Reads a subscribe response: code, reason and request id, three 4-byte counts, then entitlements,
 * rejected symbols and invalid symbols stored one after another after FIXED_LENGTH. The counts are
 * checked in list order against a shrinking byte budget, so all three lists together must fit in
 * the array before any list is built. Each list is then read at a fixed stride into an ArrayList.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.StreamEntitlement;
import com.selvevia.streamer.messages.control.SubscribeResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SubscribeResponseDecoder implements DataDecoder<SubscribeResponse> {

    public int type() {
        return SubscribeResponseDef.TYPEID;
    }

    @Override
    public SubscribeResponse decode(byte[] buf, int offset, int length) {
        SubscribeResponse msg = new SubscribeResponse();
        msg.setCode(QITCH.int32(buf, offset+SubscribeResponseDef.CODE_OFFSET));
        msg.setReason(QITCHControlMessages.reason(buf, offset + SubscribeResponseDef.REASON_OFFSET));
        msg.setRequestId(QITCH.int32(buf, offset+SubscribeResponseDef.REQUEST_ID_OFFSET));

        // Bytes from the end of the fixed part to the end of buf. This is negative if the array is
        // shorter than the header.
        int available = buf.length - offset - SubscribeResponseDef.FIXED_LENGTH;
        int numberOfEntitlements = checkCount(QITCH.int32(buf, offset+SubscribeResponseDef.NUMBER_OF_ENTITLEMENTS_OFFSET), available, QITCHControlMessages.ENTITLEMENT_LENGTH);
        // Each accepted list's size is subtracted, so later counts are checked only against what
        // is left. For example, 100 bytes, 0 entitlements and 2 rejected symbols leave 48 bytes,
        // which allows at most 1 invalid symbol.
        available -= numberOfEntitlements * QITCHControlMessages.ENTITLEMENT_LENGTH;
        int numberOfRejectedSymbols = checkCount(QITCH.int32(buf, offset+SubscribeResponseDef.NUMBER_OF_REJECTED_SYMBOLS_OFFSET), available, 26);
        available -= numberOfRejectedSymbols * 26;
        int numberOfInvalidSymbols = checkCount(QITCH.int32(buf, offset+SubscribeResponseDef.NUMBER_OF_INVALID_SYMBOLS_OFFSET), available, 26);

        msg.setEntitlements(decodeEntitlements(buf, offset + SubscribeResponseDef.FIXED_LENGTH, numberOfEntitlements));
        // Rejected symbols start after the entitlement block, and invalid symbols start after both
        // blocks. Both offsets come from the already checked counts.
        msg.setRejectedSymbols(decodeSymbolList(buf, offset+ SubscribeResponseDef.FIXED_LENGTH + numberOfEntitlements * QITCHControlMessages.ENTITLEMENT_LENGTH, numberOfRejectedSymbols));
        msg.setInvalidSymbols(decodeSymbolList(buf, offset+ SubscribeResponseDef.FIXED_LENGTH + numberOfEntitlements * QITCHControlMessages.ENTITLEMENT_LENGTH + numberOfRejectedSymbols * 26, numberOfInvalidSymbols));
        return msg;
    }

    /**
     * Throws IllegalArgumentException unless 0 <= count <= max(available, 0) / size, using integer
     * division. For example, 51 bytes with size 26 allows a count of 1.
     */
    private static int checkCount(int count, int available, int size) {
        if (count < 0 || count > Math.max(available, 0) / size)
            throw new IllegalArgumentException("Invalid element count: " + count);
        return count;
    }

    private Collection<StreamEntitlement> decodeEntitlements(byte[] buf, int offset, int numberOfEntitlements) {
        // Capacity is preset to the count, which checkCount has already bounded by the array size.
        List<StreamEntitlement> entitlements = new ArrayList<StreamEntitlement>(numberOfEntitlements);
        for(int i = 0; i < numberOfEntitlements; i++)
            entitlements.add(QITCHControlMessages.entitlement(buf, offset + i * QITCHControlMessages.ENTITLEMENT_LENGTH));
        return entitlements;
    }

    private Collection<String> decodeSymbolList(byte[] buf, int offset, int numberOfSymbols) {
        // Symbol i is read from offset + i * 26, keeping the order it has on the wire.
        List<String> symbols = new ArrayList<String>(numberOfSymbols);
        for(int i = 0; i < numberOfSymbols; i++)
            symbols.add(QITCH.symbol(buf, offset + i * 26));
        return symbols;
    }
}

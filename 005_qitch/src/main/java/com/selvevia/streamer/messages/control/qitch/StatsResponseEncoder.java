/*
 * Writes a stats response into a caller-supplied array at a given offset, using the fixed
 * positions from StatsResponseDef. The message has no variable part, so its length is a constant
 * and encode only places fields.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataEncoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.StatsResponse;

public class StatsResponseEncoder implements DataEncoder<StatsResponse> {
    public int type() {
        return StatsResponseDef.TYPEID;
    }

    @Override
    public int length(StatsResponse msg) {
        // The size is the same for every message, and encode writes fields up to offset + LENGTH.
        return StatsResponseDef.LENGTH;
    }

    @Override
    public byte[] encode(byte[] buf, int offset, StatsResponse msg) {
        // Each field goes to offset plus its own fixed position, so no write depends on an earlier
        // one. The same array is returned to the caller.
        QITCH.int32(buf, offset+StatsResponseDef.CODE_OFFSET, msg.getCode());
        QITCHControlMessages.reason(buf, offset+StatsResponseDef.REASON_OFFSET, msg.getReason());
        QITCH.int32(buf, offset+StatsResponseDef.REQUEST_ID_OFFSET, msg.getRequestId());
        QITCH.int32(buf, offset+StatsResponseDef.NUMBER_OF_SUBSCRIBED_L1_OFFSET, msg.getNumberOfSubscribedSymbolsL1());
        QITCH.int32(buf, offset+StatsResponseDef.NUMBER_OF_AVAILABLE_L1_OFFSET, msg.getNumberOfAvailableSymbolsL1());
        QITCH.int32(buf, offset+StatsResponseDef.NUMBER_OF_SUBSCRIBED_L2_OFFSET, msg.getNumberOfSubscribedSymbolsL2());
        QITCH.int32(buf, offset+StatsResponseDef.NUMBER_OF_AVAILABLE_L2_OFFSET, msg.getNumberOfAvailableSymbolsL2());
        QITCH.int32(buf, offset+StatsResponseDef.NUMBER_OF_OPENED_CONNECTIONS_OFFSET, msg.getNumberOfOpenedConnections());
        QITCH.int32(buf, offset+StatsResponseDef.NUMBER_OF_AVAILABLE_CONNECTIONS_OFFSET, msg.getNumberOfAvailableConnections());
        return buf;
    }
}

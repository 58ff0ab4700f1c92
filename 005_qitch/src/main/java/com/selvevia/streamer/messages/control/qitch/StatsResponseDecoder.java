/*
 * Rebuilds a StatsResponse from src at offset. It reads the code, the reason through
 * QITCHControlMessages.reason, the request id and six counters, each number via QITCH.int32. Every
 * field sits at a fixed StatsResponseDef offset, so length is never consulted and src must hold
 * the whole record from offset.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.StatsResponse;

/**
 * Reads the StatsResponseDef layout: code at 0, 40-byte reason at 4, request id at 44, then six
 * int32 counters from 48 to 68. The message ends at 72.
 */
public class StatsResponseDecoder implements DataDecoder<StatsResponse> {

    public int type() {
        return StatsResponseDef.TYPEID;
    }

    @Override
    public StatsResponse decode(byte[] src, int offset, int length) {
    		StatsResponse m = new StatsResponse();

    		m.setCode(QITCH.int32(src, offset + StatsResponseDef.CODE_OFFSET));
    		// The reason is read as the full 40-byte field; any shortening happened on the writing
    		// side.
    		m.setReason(QITCHControlMessages.reason(src, offset + StatsResponseDef.REASON_OFFSET));
    		m.setRequestId(QITCH.int32(src, offset + StatsResponseDef.REQUEST_ID_OFFSET));
    		// The six counters are independent reads. The StatsResponseDef offsets fix their order
    		// on the wire, not the order of these calls.
    		m.setNumberOfSubscribedSymbolsL1(QITCH.int32(src, offset + StatsResponseDef.NUMBER_OF_SUBSCRIBED_L1_OFFSET));
    		m.setNumberOfAvailableSymbolsL1(QITCH.int32(src, offset + StatsResponseDef.NUMBER_OF_AVAILABLE_L1_OFFSET));
    		m.setNumberOfSubscribedSymbolsL2(QITCH.int32(src, offset + StatsResponseDef.NUMBER_OF_SUBSCRIBED_L2_OFFSET));
    		m.setNumberOfAvailableSymbolsL2(QITCH.int32(src, offset + StatsResponseDef.NUMBER_OF_AVAILABLE_L2_OFFSET));
    		m.setNumberOfOpenedConnections(QITCH.int32(src, offset + StatsResponseDef.NUMBER_OF_OPENED_CONNECTIONS_OFFSET));
    		m.setNumberOfAvailableConnections(QITCH.int32(src, offset + StatsResponseDef.NUMBER_OF_AVAILABLE_CONNECTIONS_OFFSET));
    		
    		return m;
    }

}

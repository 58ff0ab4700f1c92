package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.StatsResponse;

/**
 * The type id and offsets are literals: code at 0, 40-byte reason at 4, request id at 44, then six
 * int32 counters from 48 to 68. The message ends at 72.
 */
public class StatsResponseDecoder implements DataDecoder<StatsResponse> {

    public int type() {
        return 109;
    }

    @Override
    public StatsResponse decode(byte[] src, int offset, int length) {
    		StatsResponse m = new StatsResponse();

    		m.setCode(QITCH.int32(src, offset + 0));
    		m.setReason(QITCHControlMessages.reason(src, offset + 4));
    		m.setRequestId(QITCH.int32(src, offset + 44));
    		m.setNumberOfSubscribedSymbolsL1(QITCH.int32(src, offset + 48));
    		m.setNumberOfAvailableSymbolsL1(QITCH.int32(src, offset + 52));
    		m.setNumberOfSubscribedSymbolsL2(QITCH.int32(src, offset + 56));
    		m.setNumberOfAvailableSymbolsL2(QITCH.int32(src, offset + 60));
    		m.setNumberOfOpenedConnections(QITCH.int32(src, offset + 64));
    		m.setNumberOfAvailableConnections(QITCH.int32(src, offset + 68));
    		
    		return m;
    }

}

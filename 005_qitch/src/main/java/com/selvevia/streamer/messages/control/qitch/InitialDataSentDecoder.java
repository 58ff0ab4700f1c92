/*
 * Reads an InitialDataSent: an 8-byte timestamp at offset, then an int32 request id at offset + 8,
 * per InitialDataSentDef. It has the same layout as MissedDataSent; only the type id, 110,
 * differs.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.InitialDataSent;

public class InitialDataSentDecoder implements DataDecoder<InitialDataSent> {

    public int type() {
        return InitialDataSentDef.TYPEID;
    }

    @Override
    public InitialDataSent decode(byte[] src, int offset, int length) {
    		InitialDataSent m = new InitialDataSent();

    		m.setTimestamp(QITCH.timestamp(src, offset + InitialDataSentDef.TIMESTAMP_OFFSET));
    		m.setRequestId(QITCH.int32(src, offset + InitialDataSentDef.REQUEST_ID_OFFSET));
    		
    		return m;
    }

}

/*
 * Reads a MissedDataSent: an 8-byte timestamp at offset and an int32 request id at offset + 8. The
 * layout matches InitialDataSent; only the type id, 113, tells them apart.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.MissedDataSent;

public class MissedDataSentDecoder implements DataDecoder<MissedDataSent> {

    public int type() {
        return MissedDataSentDef.TYPEID;
    }

    @Override
    public MissedDataSent decode(byte[] src, int offset, int length) {
    		MissedDataSent m = new MissedDataSent();

    		m.setTimestamp(QITCH.timestamp(src, offset + MissedDataSentDef.TIMESTAMP_OFFSET));
    		m.setRequestId(QITCH.int32(src, offset + MissedDataSentDef.REQUEST_ID_OFFSET));
    		
    		return m;
    }

}

/*
 * Writes a MissedDataSent in the MissedDataSentDef layout and reports 12 bytes from length().
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataEncoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.MissedDataSent;

public class MissedDataSentEncoder implements DataEncoder<MissedDataSent> {

    public int type() {
        return MissedDataSentDef.TYPEID;
    }

    @Override
	public int length(MissedDataSent data) {
        return MissedDataSentDef.LENGTH;
	}
	
    @Override
    public byte[] encode(byte[] dst, int offset, MissedDataSent data) {
        QITCH.timestamp(dst, offset + MissedDataSentDef.TIMESTAMP_OFFSET, data.getTimestamp());
        
        // encode returns the buffer from this last int32 write, after the timestamp has been
        // placed at offset.
        return QITCH.int32(dst, offset + MissedDataSentDef.REQUEST_ID_OFFSET, data.getRequestId());
    }

}

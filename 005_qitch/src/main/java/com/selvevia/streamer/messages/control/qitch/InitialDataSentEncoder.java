/*
 * Writes an InitialDataSent in the InitialDataSentDef layout. length() is the fixed 12 bytes.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataEncoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.InitialDataSent;

public class InitialDataSentEncoder implements DataEncoder<InitialDataSent> {

    public int type() {
        return InitialDataSentDef.TYPEID;
    }

    @Override
	public int length(InitialDataSent data) {
        return InitialDataSentDef.LENGTH;
	}
	
    @Override
    public byte[] encode(byte[] dst, int offset, InitialDataSent data) {
        QITCH.timestamp(dst, offset + InitialDataSentDef.TIMESTAMP_OFFSET, data.getTimestamp());
        
        // The timestamp is written first, and encode returns the result of this final int32 write.
        return QITCH.int32(dst, offset + InitialDataSentDef.REQUEST_ID_OFFSET, data.getRequestId());
    }

}

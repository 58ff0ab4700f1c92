/*
 * Writes a ResubscribeMessage's timestamp into the 8 bytes at offset. length() is always 8.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataEncoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.ResubscribeMessage;

public class ResubscribeMessageEncoder implements DataEncoder<ResubscribeMessage> {

    public int type() {
        return ResubscribeMessageDef.TYPEID;
    }

    @Override
	public int length(ResubscribeMessage data) {
        return ResubscribeMessageDef.LENGTH;
	}
	
    @Override
    public byte[] encode(byte[] dst, int offset, ResubscribeMessage data) {
        // The return value is the buffer that QITCH.timestamp gives back.
        return QITCH.timestamp(dst, offset + ResubscribeMessageDef.TIMESTAMP_OFFSET, data.getTimestamp());
    }

}

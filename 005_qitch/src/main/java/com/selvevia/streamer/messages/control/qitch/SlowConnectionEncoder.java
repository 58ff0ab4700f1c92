/*
 * Writes a SlowConnection's two int32 counters in SlowConnectionDef order and returns dst.
 * length() is fixed at 8 bytes.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataEncoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.SlowConnection;

public class SlowConnectionEncoder implements DataEncoder<SlowConnection> {

    public int type() {
        return SlowConnectionDef.TYPEID;
    }

    @Override
	public int length(SlowConnection data) {
        return SlowConnectionDef.LENGTH;
	}
	
    @Override
    public byte[] encode(byte[] dst, int offset, SlowConnection data) {
        QITCH.int32(dst, offset + SlowConnectionDef.TIMES_EXCEED_OFFSET, data.getTimesExceeded());
        // Must stay at offset + 4 so that SlowConnectionDecoder reads it back as the max.
        QITCH.int32(dst, offset + SlowConnectionDef.MAX_EXCEED_OFFSET, data.getMaxExceed());
        
        return dst;
    }

}

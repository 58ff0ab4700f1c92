/*
 * Reads a SlowConnection as two int32 values, per SlowConnectionDef: times exceeded at offset and
 * the max at offset + 4. The length argument is unused.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.SlowConnection;

public class SlowConnectionDecoder implements DataDecoder<SlowConnection> {

    public int type() {
        return SlowConnectionDef.TYPEID;
    }

    @Override
    public SlowConnection decode(byte[] src, int offset, int length) {
    		SlowConnection m = new SlowConnection();

		m.setTimesExceeded(QITCH.int32(src, offset + SlowConnectionDef.TIMES_EXCEED_OFFSET));
		m.setMaxExceed(QITCH.int32(src, offset + SlowConnectionDef.MAX_EXCEED_OFFSET));
    		
    		return m;
    }

}

/*
 * Rebuilds a Heartbeat from the 8-byte timestamp at offset via QITCH.timestamp. Nothing else is
 * read, and length is ignored.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.Heartbeat;

public class HeartbeatDecoder implements DataDecoder<Heartbeat> {

    public int type() {
        return HeartbeatDef.TYPEID;
    }

    @Override
    public Heartbeat decode(byte[] src, int offset, int length) {
    		Heartbeat m = new Heartbeat();

            m.setTimestamp(QITCH.timestamp(src, offset + HeartbeatDef.TIMESTAMP_OFFSET));
    		
    		return m;
    }

}

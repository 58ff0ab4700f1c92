/*
 * Writes a Heartbeat's timestamp into the 8 bytes at offset, which is the whole of HeartbeatDef's
 * layout.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataEncoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.Heartbeat;

public class HeartbeatEncoder implements DataEncoder<Heartbeat> {

    public int type() {
        return HeartbeatDef.TYPEID;
    }

    @Override
	public int length(Heartbeat data) {
        return HeartbeatDef.LENGTH;
	}
	
    @Override
    public byte[] encode(byte[] dst, int offset, Heartbeat data) {
        // Returns whatever buffer QITCH.timestamp hands back rather than dst directly.
        return QITCH.timestamp(dst, offset + HeartbeatDef.TIMESTAMP_OFFSET, data.getTimestamp());
    }

}

/*
 * Writes a StatsMessage's id as one int32 at offset and returns dst. length() is always 4,
 * mirroring StatsMessageDecoder.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataEncoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.StatsMessage;

public class StatsMessageEncoder implements DataEncoder<StatsMessage> {

    public int type() {
        return StatsMessageDef.TYPEID;
    }

    @Override
	public int length(StatsMessage data) {
        return StatsMessageDef.LENGTH;
	}
	
    @Override
    public byte[] encode(byte[] dst, int offset, StatsMessage data) {
        QITCH.int32(dst, offset + StatsMessageDef.REQUEST_ID_OFFSET, data.getId());
        
        return dst;
    }

}

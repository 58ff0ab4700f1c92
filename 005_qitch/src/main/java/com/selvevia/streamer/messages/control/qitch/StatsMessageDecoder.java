/*
 * Reads a StatsMessage's id from the single int32 at offset. The Def names that slot
 * REQUEST_ID_OFFSET, and length is not consulted.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.StatsMessage;

public class StatsMessageDecoder implements DataDecoder<StatsMessage> {

    public int type() {
        return StatsMessageDef.TYPEID;
    }

    @Override
    public StatsMessage decode(byte[] src, int offset, int length) {
    		StatsMessage m = new StatsMessage();

    		m.setId(QITCH.int32(src, offset + StatsMessageDef.REQUEST_ID_OFFSET));
    		
    		return m;
    }

}

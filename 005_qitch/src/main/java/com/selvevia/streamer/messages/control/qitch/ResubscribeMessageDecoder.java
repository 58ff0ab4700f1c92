/*
 * Reads a ResubscribeMessage, which carries only the 8-byte timestamp at offset. The length
 * argument is ignored, and nothing past offset + 8 is touched.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.ResubscribeMessage;

public class ResubscribeMessageDecoder implements DataDecoder<ResubscribeMessage> {

    public int type() {
        return ResubscribeMessageDef.TYPEID;
    }

    @Override
    public ResubscribeMessage decode(byte[] src, int offset, int length) {
    		ResubscribeMessage m = new ResubscribeMessage();

    		m.setTimestamp(QITCH.timestamp(src, offset + ResubscribeMessageDef.TIMESTAMP_OFFSET));
    		
    		return m;
    }

}

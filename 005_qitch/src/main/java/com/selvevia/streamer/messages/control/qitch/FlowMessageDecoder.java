/*
 * Reads a FlowMessage's sequence number as an unsigned 32-bit value from the four bytes at offset.
 * The length argument is not used.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.FlowMessage;

public class FlowMessageDecoder implements DataDecoder<FlowMessage> {

    public int type() {
        return FlowMessageDef.TYPEID;
    }

    @Override
    public FlowMessage decode(byte[] src, int offset, int length) {
    		FlowMessage m = new FlowMessage();

    		m.setSequence(QITCH.uint32(src, offset + FlowMessageDef.SEQUENCE_NUMBER_OFFSET));
    		
    		return m;
    }

}

/*
 * Writes a FlowMessage's sequence as an unsigned 32-bit value at offset and returns dst. length()
 * is always 4.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataEncoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.FlowMessage;

public class FlowMessageEncoder implements DataEncoder<FlowMessage> {

    public int type() {
        return FlowMessageDef.TYPEID;
    }

    @Override
	public int length(FlowMessage data) {
        return FlowMessageDef.LENGTH;
	}
	
    @Override
    public byte[] encode(byte[] dst, int offset, FlowMessage data) {
        // Uses uint32 to match the decoder, so the sequence round-trips as unsigned.
        QITCH.uint32(dst, offset + FlowMessageDef.SEQUENCE_NUMBER_OFFSET, data.getSequence());
        
        return dst;
    }

}

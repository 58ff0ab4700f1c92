/*
 * Reads a ConnectionClose from src at offset: an int32 code at 0 and a 40-byte ASCII reason at 4,
 * per ConnectionCloseDef. The length argument is unused.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.ConnectionClose;

public class ConnectionCloseDecoder implements DataDecoder<ConnectionClose> {

    public int type() {
        return ConnectionCloseDef.TYPEID;
    }

    @Override
    public ConnectionClose decode(byte[] src, int offset, int length) {
    		ConnectionClose m = new ConnectionClose();

  		m.setCode(QITCH.int32(src, offset + ConnectionCloseDef.CODE_OFFSET));
  		m.setReason(QITCHControlMessages.reason(src, offset + ConnectionCloseDef.REASON_OFFSET));
    		
    		return m;
    }

}

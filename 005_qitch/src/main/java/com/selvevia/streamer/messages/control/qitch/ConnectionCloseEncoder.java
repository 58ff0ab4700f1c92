/*
 * Writes a ConnectionClose into dst at offset in the ConnectionCloseDef layout and returns dst.
 * length() is the fixed 44 bytes.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataEncoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.ConnectionClose;

public class ConnectionCloseEncoder implements DataEncoder<ConnectionClose> {

    public int type() {
        return ConnectionCloseDef.TYPEID;
    }

    @Override
	public int length(ConnectionClose data) {
        return ConnectionCloseDef.LENGTH;
	}
	
    @Override
    public byte[] encode(byte[] dst, int offset, ConnectionClose data) {
        QITCH.int32(dst, offset + ConnectionCloseDef.CODE_OFFSET, data.getCode());
        // QITCHControlMessages.reason cuts reasons longer than 40 characters before writing them.
        QITCHControlMessages.reason(dst, offset + ConnectionCloseDef.REASON_OFFSET, data.getReason());
        
        return dst;
    }

}

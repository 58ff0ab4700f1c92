/*
 * Writes a ConnectResponse into dst at offset using the ConnectResponseDef positions, mirroring
 * ConnectResponseDecoder. length() always reports the fixed 70 bytes so a caller can size the
 * buffer before calling encode. Fields are written in layout order and dst is returned.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataEncoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.ConnectResponse;

public class ConnectResponseEncoder implements DataEncoder<ConnectResponse> {

    public int type() {
        return ConnectResponseDef.TYPEID;
    }

    @Override
	public int length(ConnectResponse data) {
        return ConnectResponseDef.LENGTH;
	}
	
    @Override
    public byte[] encode(byte[] dst, int offset, ConnectResponse data) {
    	
        QITCH.int32(dst, offset + ConnectResponseDef.CODE_OFFSET, data.getCode());
        QITCHControlMessages.reason(dst, offset + ConnectResponseDef.REASON_OFFSET, data.getReason());
        QITCH.int32(dst, offset + ConnectResponseDef.REQUEST_ID_OFFSET, data.getRequestId());
        QITCHControlMessages.version(dst, offset + ConnectResponseDef.VERSION_OFFSET, data.getVersion());
        
        // A null field is written as 0 (false for the flag), so nothing of a message encoded
        // earlier into the same buffer is read back.
        Integer flowControlCheckInterval = data.getFlowControlCheckInterval();
        if (flowControlCheckInterval != null){
        	QITCH.int32(dst, offset + ConnectResponseDef.FLOW_CONTROL_CHECK_INTERVAL_OFFSET, flowControlCheckInterval);
        } else {
        	QITCH.int32(dst, offset + ConnectResponseDef.FLOW_CONTROL_CHECK_INTERVAL_OFFSET, 0);
        }
        
        // Server instance gets a single byte, SERVER_INSTANCE_LENGTH.
        QITCHControlMessages.serverInstance(dst, offset + ConnectResponseDef.SERVER_INSTANCE_OFFSET, data.getServerInstance());
        
        // Written through QITCH.int32 with 0 for null rather than through
        // QITCHControlMessages.conflation, which would use -1. The decoder reads it back the same
        // plain way.
        Integer conflationMs = data.getConflationMs();
        if (conflationMs != null) {
        	QITCH.int32(dst, offset + ConnectResponseDef.CONFLATION_OFFSET, conflationMs.intValue());
		} else {
        	QITCH.int32(dst, offset + ConnectResponseDef.CONFLATION_OFFSET, 0);
		}
        
        // The flag takes one byte, which is why the max entitlements field starts only one byte
        // later, at 66.
        if (data.getRejectExcessiveConnection() != null){
        	QITCH.bool(dst, offset + ConnectResponseDef.REJECT_EXCESSIVE_CONNECTION_OFFSET, data.getRejectExcessiveConnection());
        } else {
        	QITCH.bool(dst, offset + ConnectResponseDef.REJECT_EXCESSIVE_CONNECTION_OFFSET, false);
        }
        // Last field, ending at byte 70 of the record.
        QITCH.int32(dst, offset + ConnectResponseDef.MAX_ENTITLEMENTS_PER_SUBSCRIPTION_OFFSET, data.getMaxEntitlementsPerSubscription());
        
        return dst;
    }

}

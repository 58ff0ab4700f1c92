package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataEncoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.ConnectResponse;

/**
 * Writes a ConnectResponse into dst at offset, following ConnectResponseDef. dst needs LENGTH (70)
 * bytes free from offset, and the same array is returned.
 */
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
        
        // The nullable fields are written only when set. When a field is null, its bytes in dst
        // are left as they were, so the buffer's prior contents are what a reader decodes there.
        Integer flowControlCheckInterval = data.getFlowControlCheckInterval();
        if (flowControlCheckInterval != null){
        	QITCH.int32(dst, offset + ConnectResponseDef.FLOW_CONTROL_CHECK_INTERVAL_OFFSET, flowControlCheckInterval);
        }
        
        QITCHControlMessages.serverInstance(dst, offset + ConnectResponseDef.SERVER_INSTANCE_OFFSET, data.getServerInstance());
        
        Integer i = data.getConflationMs();
        if (i != null) {
        	QITCH.int32(dst, offset + ConnectResponseDef.CONFLATION_OFFSET, i.intValue());
		}
        
        if (data.getRejectExcessiveConnection() != null){
        	QITCH.bool(dst, offset + ConnectResponseDef.REJECT_EXCESSIVE_CONNECTION_OFFSET, data.getRejectExcessiveConnection());
        }
        QITCH.int32(dst, offset + ConnectResponseDef.MAX_ENTITLEMENTS_PER_SUBSCRIPTION_OFFSET, data.getMaxEntitlementsPerSubscription());
        
        return dst;
    }

}

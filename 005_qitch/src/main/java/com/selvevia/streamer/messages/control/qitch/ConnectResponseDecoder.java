/*
 * Builds a ConnectResponse from a fixed-layout record that starts at offset in src, reading each
 * field at the position ConnectResponseDef gives it. The length argument is never consulted, so
 * src must hold at least ConnectResponseDef.LENGTH (70) bytes from offset.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.ConnectResponse;

public class ConnectResponseDecoder implements DataDecoder<ConnectResponse> {

    public int type() {
        return ConnectResponseDef.TYPEID;
    }

    @Override
    public ConnectResponse decode(byte[] src, int offset, int length) {
    		ConnectResponse m = new ConnectResponse();

            m.setCode(QITCH.int32(src, offset + ConnectResponseDef.CODE_OFFSET));
            m.setReason(QITCHControlMessages.reason(src, offset + ConnectResponseDef.REASON_OFFSET));
            m.setRequestId(QITCH.int32(src, offset + ConnectResponseDef.REQUEST_ID_OFFSET));
            m.setVersion(QITCHControlMessages.version(src, offset + ConnectResponseDef.VERSION_OFFSET));
            m.setFlowControlCheckInterval(QITCH.int32(src, offset + ConnectResponseDef.FLOW_CONTROL_CHECK_INTERVAL_OFFSET));
            m.setServerInstance(QITCHControlMessages.serverInstance(src, offset + ConnectResponseDef.SERVER_INSTANCE_OFFSET));
            // Read as a plain int32, so a conflation that ConnectResponseEncoder wrote as 0 for
            // null comes back as 0, not null.
            m.setConflationMs(QITCH.int32(src, offset + ConnectResponseDef.CONFLATION_OFFSET));
            m.setRejectExcessiveConnection(QITCH.bool(src, offset + ConnectResponseDef.REJECT_EXCESSIVE_CONNECTION_OFFSET));
            m.setMaxEntitlementsPerSubscription(QITCH.int32(src, offset + ConnectResponseDef.MAX_ENTITLEMENTS_PER_SUBSCRIPTION_OFFSET));
    		
    		return m;
    }

}

/*
 * Extends the connect reply with the entitlements the server set up again after a reconnect. It
 * has no factories of its own, so code, reason and the other inherited settings are filled in
 * through setters inherited from ConnectResponse. The entitlements field stays null until
 * setEntitlements is called.
 */
package com.selvevia.streamer.messages.control;

import com.selvevia.streamer.messages.util.ToString;

import java.util.Collection;

public final class ReconnectResponse extends ConnectResponse {
    // successfully subscribed symbols
    private Collection<StreamEntitlement> entitlements;

    public final Collection<StreamEntitlement> getEntitlements() {
        return entitlements;
    }

    public final void setEntitlements(Collection<StreamEntitlement> val) {
        entitlements = val;
    }

    /**
     * Writes every inherited connect setting, then the entitlements under the label
     * subscribedSymbols. The entitlements are formatted by ToString.tostring, not by the
     * collection's own toString.
     */
    @Override
    public final String toString() {
        final StringBuilder str = new StringBuilder();
        str.append("{");
        str.append("class: ").append(this.getClass().getSimpleName());
        str.append(", requestId: ").append(this.getRequestId());
        str.append(", code: ").append(this.getCode());
        str.append(", reason: ").append(this.getReason());
        str.append(", version: ").append(this.getVersion());
        str.append(", flowControlCheckInterval: ").append(this.getFlowControlCheckInterval());
        str.append(", serverInstance: ").append(this.getServerInstance());
        str.append(", conflationMs: ").append(this.getConflationMs());
        str.append(", rejectExcessiveConnection: ").append(this.getRejectExcessiveConnection());
        str.append(", maxEntitlementsPerSubscription: ").append(this.getMaxEntitlementsPerSubscription());
        str.append(", subscribedSymbols: ").append(ToString.tostring(this.entitlements));
        str.append("}");
        return str.toString();
    }


}

/*
 * Response to an unsubscribe request that adds, to the inherited request id, code and reason, the
 * collection of stream entitlements that were unsubscribed. The static factories fill in only the
 * code and reason.
 */
package com.selvevia.streamer.messages.control;

import com.selvevia.streamer.messages.util.ToString;

import java.util.Collection;

public final class UnsubscribeResponse extends BaseResponse {

    private Collection<StreamEntitlement> unsubscribed;

    public final Collection<StreamEntitlement> getUnsubscribed() {
        return unsubscribed;
    }

    public void setUnsubscribed(Collection<StreamEntitlement> val) {
        unsubscribed = val;
    }

    @Override
    public String toString() {
        // Builds a brace-wrapped description of the simple class name, request id, code, reason
        // and the unsubscribed entries, with the entries rendered by ToString.tostring.
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("class: ").append(getClass().getSimpleName());
        sb.append(", requestId: ").append(getRequestId());
        sb.append(", code: ").append(getCode());
        sb.append(", reason: ").append(getReason());
        sb.append(", unsubscribed: ").append(ToString.tostring(unsubscribed));
        sb.append("}");
        return sb.toString();
    }

    public static UnsubscribeResponse ok() {
        return create(ResponseCodes.OK_CODE, ResponseCodes.OK_REASON);
    }

    public static UnsubscribeResponse create(int code, String reason) {
        // The unsubscribed collection is left unset here and stays null until setUnsubscribed is
        // called.
        UnsubscribeResponse r = new UnsubscribeResponse();
        r.setCode(code);
        r.setReason(reason);
        return r;
    }
}

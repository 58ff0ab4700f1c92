/*
 * Reply to a subscribe request, splitting the outcome into three collections: entitlements granted
 * for symbols, symbols found invalid and symbols rejected. Every factory goes through create,
 * which sets only the inherited code and reason. All three collections therefore start null and
 * must be set by the caller.
 */
package com.selvevia.streamer.messages.control;

import com.selvevia.streamer.messages.util.ToString;

import java.util.Collection;

public final class SubscribeResponse extends BaseResponse {

    // successfully subscribed symbols
    private Collection<StreamEntitlement> entitlements;

    // bad symbols
    private Collection<String> invalidsymbols;

    // rejected symbols
    private Collection<String> rejectedsymbols;

    public final Collection<StreamEntitlement> getEntitlements() {
        return this.entitlements;
    }

    public final void setEntitlements(Collection<StreamEntitlement> val) {
        this.entitlements = val;
    }

    public final Collection<String> getInvalidSymbols() {
        return this.invalidsymbols;
    }

    public final void setInvalidSymbols(Collection<String> val) {
        this.invalidsymbols = val;
    }

    public final void setRejectedSymbols(Collection<String> val) {
        this.rejectedsymbols = val;
    }

    public final Collection<String> getRejectedSymbols() {
        return this.rejectedsymbols;
    }

    /**
     * Each collection is formatted by ToString.tostring. The labels keep the lowercase field names
     * invalidsymbols and rejectedsymbols, not the getter names.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("class: ").append(this.getClass().getSimpleName());
        sb.append(", requestId: ").append(getRequestId());
        sb.append(", code: ").append(this.getCode());
        sb.append(", reason: ").append(this.getReason());
        sb.append(", entitlements: ").append(ToString.tostring(this.entitlements));
        sb.append(", invalidsymbols: ").append(ToString.tostring(this.invalidsymbols));
        sb.append(", rejectedsymbols: ").append(ToString.tostring(this.rejectedsymbols));
        sb.append("}");
        return sb.toString();
    }

    /**
     * Worked chain: forbidden() calls forbidden(FORBIDDEN_REASON), which calls create(403,
     * "Forbidden"). forbidden("No plan") keeps 403 and uses the given text as the reason.
     */
    public static final SubscribeResponse create(int code, String reason) {
        final SubscribeResponse obj = new SubscribeResponse();
        obj.setCode(code);
        obj.setReason(reason);
        return obj;
    }

    /**
     * ok is 200 with OK, the unauthorized forms use 401 and the error forms use 500. Each
     * no-argument form supplies the matching reason constant from ResponseCodes.
     */
    public static final SubscribeResponse ok() {
        return create(ResponseCodes.OK_CODE, ResponseCodes.OK_REASON);
    }

    public static final SubscribeResponse unauthorized() {
        return unauthorized(ResponseCodes.UNAUTHORIZED_REASON);
    }

    public static final SubscribeResponse unauthorized(String reason) {
        return create(ResponseCodes.UNAUTHORIZED_CODE, reason);
    }

    public static final SubscribeResponse forbidden() {
        return forbidden(ResponseCodes.FORBIDDEN_REASON);
    }

    public static final SubscribeResponse forbidden(String reason) {
        return create(ResponseCodes.FORBIDDEN_CODE, reason);
    }

    public static final SubscribeResponse error() {
        return error(ResponseCodes.INTERNALSERVERERROR_REASON);
    }

    public static final SubscribeResponse error(String reason) {
        return create(ResponseCodes.INTERNALSERVERERROR_CODE, reason);
    }

}

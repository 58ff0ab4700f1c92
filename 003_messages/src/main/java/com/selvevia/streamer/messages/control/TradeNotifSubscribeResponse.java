/*
 * Reply to a trade notification subscribe request, holding the notification type and operation
 * next to the inherited code and reason. The factories cover codes 200, 400, 401, 403 and 500, and
 * all of them route through create. create leaves notificationType and operation null for the
 * caller to set.
 */
package com.selvevia.streamer.messages.control;

/**
 * <p>
 * See {@link TradeNotifSubscribeMessage}
 * </p>
 */
public class TradeNotifSubscribeResponse extends BaseResponse {

    private String notificationType;

    private String operation;

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public static TradeNotifSubscribeResponse create(int code, String reason) {
        final TradeNotifSubscribeResponse obj = new TradeNotifSubscribeResponse();
        obj.setCode(code);
        obj.setReason(reason);
        return obj;
    }

    public static TradeNotifSubscribeResponse ok() {
        return create(ResponseCodes.OK_CODE, ResponseCodes.OK_REASON );
    }

    /**
     * Appends the exchange to the OK reason: ok("X1") gives the reason "OK, TRADE :X1". A null
     * exchange gives "OK, TRADE :null", by Java string concatenation.
     */
    public static TradeNotifSubscribeResponse ok(String subscribedExchange) {
        return create(ResponseCodes.OK_CODE, ResponseCodes.OK_REASON + ", TRADE :" + subscribedExchange);
    }

    /**
     * unauthorized() uses 401 with Unauthorized and forbidden() uses 403 with Forbidden. Each
     * passes its reason constant to the overload that takes a reason.
     */
    public static TradeNotifSubscribeResponse unauthorized() {
        return unauthorized(ResponseCodes.UNAUTHORIZED_REASON);
    }

    public static TradeNotifSubscribeResponse unauthorized(String reason) {
        return create(ResponseCodes.UNAUTHORIZED_CODE, reason);
    }

    public static TradeNotifSubscribeResponse forbidden() {
        return forbidden(ResponseCodes.FORBIDDEN_REASON);
    }

    public static TradeNotifSubscribeResponse forbidden(String reason) {
        return create(ResponseCodes.FORBIDDEN_CODE, reason);
    }

    public static TradeNotifSubscribeResponse error() {
        return error(ResponseCodes.INTERNALSERVERERROR_REASON);
    }

    public static TradeNotifSubscribeResponse error(String reason) {
        return create(ResponseCodes.INTERNALSERVERERROR_CODE, reason);
    }

    /**
     * Code 400 has only a form that takes a reason, so the caller must pass the text. For example,
     * ResponseCodes.BADREQUEST_REASON gives the reason Bad Request.
     */
    public static TradeNotifSubscribeResponse badRequest(String reason) {
        return create(ResponseCodes.BADREQUEST_CODE, reason);
    }

    /**
     * Writes only the class name, request id, code and reason.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("class: ").append(this.getClass().getSimpleName());
        sb.append(", requestId: ").append(this.getRequestId());
        sb.append(", code: ").append(this.getCode());
        sb.append(", reason: ").append(this.getReason());
        sb.append("}");
        return sb.toString();
    }
}

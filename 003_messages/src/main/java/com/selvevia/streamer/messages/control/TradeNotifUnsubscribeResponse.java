/*
 * Reply to a trade notification unsubscribe request, carrying the notification type beside the
 * inherited code and reason. ok gives 200 with OK, and error gives 500 with Internal Server Error
 * or a reason the caller passes. All factories go through create, which leaves notificationType
 * null.
 */
package com.selvevia.streamer.messages.control;

/**
 * <p>
 * See {@link TradeNotifUnsubscribeMessage}
 * </p>
 */
public class TradeNotifUnsubscribeResponse extends BaseResponse {

    private String notificationType;

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public static TradeNotifUnsubscribeResponse create(int code, String reason) {
        final TradeNotifUnsubscribeResponse obj = new TradeNotifUnsubscribeResponse();
        obj.setCode(code);
        obj.setReason(reason);
        return obj;
    }

    public static TradeNotifUnsubscribeResponse ok() {
        return create(ResponseCodes.OK_CODE, ResponseCodes.OK_REASON);
    }

    public static TradeNotifUnsubscribeResponse error() {
        return error(ResponseCodes.INTERNALSERVERERROR_REASON);
    }

    public static TradeNotifUnsubscribeResponse error(String reason) {
        return create(ResponseCodes.INTERNALSERVERERROR_CODE, reason);
    }

    /**
     * Prints only the class name, request id, code and reason, so two replies that differ only in
     * notification type print the same.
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

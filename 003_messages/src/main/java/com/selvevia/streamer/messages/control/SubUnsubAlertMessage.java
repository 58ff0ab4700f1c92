package com.selvevia.streamer.messages.control;

/**
 * <p>
 * Request to subscribe to or unsubscribe from alerts; the operation field
 * tells which.
 * </p>
 */
public class SubUnsubAlertMessage extends BaseRequest {

    /**
     * Holds the requested operation as an unchecked string; this class does not check its value.
     */
    private String operation;

    /**
     * Client's requested response format for the alerts.
     */
    private String mimetype;

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getMimetype() {
        return mimetype;
    }

    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }
}

package com.selvevia.streamer.messages.control;

import java.util.HashMap;
import java.util.Map;

public final class ResponseCodes {

    /**
     * The private constructor means this class only holds constants and lookups and is never
     * instantiated.
     */
    private ResponseCodes() {
    }

    /** Request was successfully completed */
    public static final int OK_CODE = 200;

    /** Request was successfully completed */
    public static final String OK_REASON = "OK";

    /** Badly formatted request */
    public static final int BADREQUEST_CODE = 400;

    /** Badly formatted request */
    public static final String BADREQUEST_REASON = "Bad Request";

    /** Reason given when the client passes an unsupported conflation value.*/
    public static final String UNSUPPORTED_CONFLATION_VALUE_REASON = "Unsupported conflation value";

    /** User is not authorized to perform given operation */
    public static final int UNAUTHORIZED_CODE = 401;

    /** User is forbidden to perform given operation */
    public static final int FORBIDDEN_CODE = 403;

    /** User is not authorized to perform given operation */
    public static final String UNAUTHORIZED_REASON = "Unauthorized";

    /** User is forbidden to perform given operation */
    public static final String FORBIDDEN_REASON = "Forbidden";

    /**
     * 450 and the codes below it are not in either lookup map.
     */
    public static final int TOSLOW_CODE     = 450;

    public static final String TOSLOW_REASON = "Too Slow";

    /** Unable to accept connection request due to excessive connections */
    public static final int CONNECTION_LIMIT_EXCEEDED = 452;

    /** Unable to accept connection request due to excessive connections */
    public static final String CONNECTION_LIMIT_EXCEEDED_REASON = "Connection Limit Exceeded";

    /** The underlying data source was reset */
    public static final int DATA_SOURCE_RESET = 454;

    /** Data Source Reset reason */
    public static final String DATA_SOURCE_RESET_REASON = "Data Source Was Reset";

    /** Internal Server Error */
    public static final int INTERNALSERVERERROR_CODE = 500;

    /** Internal Server Error */
    public static final String INTERNALSERVERERROR_REASON = "Internal Server Error";

    /*------------------------- CODE TO REASON MAPPING ------------------------------- */

    private static final Map<Integer, String> CODE_TO_REASON = new HashMap<>();

    static {
        // Only 200, 400, 401 and 500 are mapped, so toreason returns null for 403, 450, 452, 454
        // and any other code.
        CODE_TO_REASON.put(OK_CODE, OK_REASON);
        CODE_TO_REASON.put(BADREQUEST_CODE, BADREQUEST_REASON);
        CODE_TO_REASON.put(UNAUTHORIZED_CODE, UNAUTHORIZED_REASON);
        CODE_TO_REASON.put(INTERNALSERVERERROR_CODE, INTERNALSERVERERROR_REASON);
    }

    /**
     * Returns null for an unmapped code and also for a null code, because HashMap.get accepts
     * null.
     */
    public static final String toreason(Integer code) {
        return CODE_TO_REASON.get(code);
    }


    /*------------------------- REASON TO CODE MAPPING ------------------------------- */

    private static final Map<String, Integer> REASON_TO_CODE = new HashMap<>();

    static {
        REASON_TO_CODE.put(OK_REASON, OK_CODE);
        REASON_TO_CODE.put(BADREQUEST_REASON, BADREQUEST_CODE);
        REASON_TO_CODE.put(UNAUTHORIZED_REASON, UNAUTHORIZED_CODE);
        REASON_TO_CODE.put(INTERNALSERVERERROR_REASON, INTERNALSERVERERROR_CODE);
    }

    /**
     * Matching is exact and case-sensitive: "ok" or "OK, TRADE :X" gives null, and unboxing that
     * result to int throws NullPointerException.
     */
    public static final Integer tocode(String reason) {
        return REASON_TO_CODE.get(reason);
    }

}

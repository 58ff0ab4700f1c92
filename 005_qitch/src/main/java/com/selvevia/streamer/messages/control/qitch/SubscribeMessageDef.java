/*
 * Byte layout of the subscribe request, type 102: request id, action, mimetype, a 1-byte flag,
 * conflation, then a 4-byte symbol count and a 1-byte type count.
 */
package com.selvevia.streamer.messages.control.qitch;

public interface SubscribeMessageDef {
    public static final int TYPEID = 102;

    public static final int REQUEST_ID_OFFSET = 0;
    public static final int ACTION_OFFSET = REQUEST_ID_OFFSET + 4;
    public static final int MIMETYPE_OFFSET = ACTION_OFFSET + QITCHControlMessages.ACTION_LENGTH;
    public static final int SKIP_HEAVY_INITIAL_LOAD_OFFSET = MIMETYPE_OFFSET + QITCHControlMessages.MIMETYPE_LENGTH;
    public static final int CONFLATION_OFFSET = SKIP_HEAVY_INITIAL_LOAD_OFFSET + 1;
    public static final int NUMBER_OF_SYMBOLS_OFFSET = CONFLATION_OFFSET + QITCHControlMessages.CONFLATION_LENGTH;
    public static final int NUMBER_OF_TYPES_OFFSET = NUMBER_OF_SYMBOLS_OFFSET + 4;

    /**
     * Symbols and types follow this header, so FIXED_LENGTH is 10 bytes plus the action, mimetype
     * and conflation widths.
     */
    public static final int FIXED_LENGTH = NUMBER_OF_TYPES_OFFSET + 1;
}

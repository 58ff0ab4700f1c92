package com.selvevia.streamer.messages.qmci;

import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;

/**
 * The QMCI form of a news error (type 92). The client reads none of its fields,
 * so the frame is the type byte alone.
 */
public final class NewsErrorMessage extends QmciRecord implements QmciMessage {

    public static final int MSG_TYPE = 92;

    public NewsErrorMessage() {
        super(MSG_TYPE);
    }

    /** Nothing follows the type byte, which the caller has taken. */
    public static NewsErrorMessage decode(ByteBuffer in) {
        return new NewsErrorMessage();
    }
}

package com.selvevia.streamer.messages.qmci;

import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;

/**
 * The QMCI form of a news story (type 90). The client reads none of its fields,
 * so the frame is the type byte alone.
 */
public final class News extends QmciRecord implements QmciMessage {

    public static final int MSG_TYPE = 90;

    public News() {
        super(MSG_TYPE);
    }

    /** Nothing follows the type byte, which the caller has taken. */
    public static News decode(ByteBuffer in) {
        return new News();
    }
}

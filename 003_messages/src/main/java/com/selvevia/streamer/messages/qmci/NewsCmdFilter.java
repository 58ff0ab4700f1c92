package com.selvevia.streamer.messages.qmci;

import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;

/**
 * The QMCI form of a news filter command (type 91). The client reads none of its fields,
 * so the frame is the type byte alone.
 */
public final class NewsCmdFilter extends QmciRecord implements QmciMessage {

    public static final int MSG_TYPE = 91;

    public NewsCmdFilter() {
        super(MSG_TYPE);
    }

    /** Nothing follows the type byte, which the caller has taken. */
    public static NewsCmdFilter decode(ByteBuffer in) {
        return new NewsCmdFilter();
    }
}

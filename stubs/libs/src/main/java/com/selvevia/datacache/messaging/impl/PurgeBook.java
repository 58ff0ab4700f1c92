// Stands in for the maker's data-cache library: the QMCI message for a book purge.
package com.selvevia.datacache.messaging.impl;

import com.selvevia.datacache.messaging.GenericDataMessage;
import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;

public final class PurgeBook extends QmciRecord implements GenericDataMessage {

    public static final int MSG_TYPE = 18;

    /** The field kinds in wire order, one per getter below. */
    private static final Class<?>[] FIELDS = {String.class};

    public PurgeBook() {
        super(MSG_TYPE, FIELDS);
    }

    public PurgeBook(ByteBuffer in) {
        super(in, MSG_TYPE, FIELDS);
    }

    public String getSymbol() { return get(0); }
    public void setSymbol(String value) { set(0, value); }
}

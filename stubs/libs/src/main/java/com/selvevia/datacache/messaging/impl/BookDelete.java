// Stands in for the maker's data-cache library: the QMCI message for a book order removal.
package com.selvevia.datacache.messaging.impl;

import com.selvevia.datacache.messaging.GenericDataMessage;
import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;
import java.util.Date;

public final class BookDelete extends QmciRecord implements GenericDataMessage {

    public static final int MSG_TYPE = 4;

    /** The field kinds in wire order, one per getter below. */
    private static final Class<?>[] FIELDS = {String.class, String.class, Date.class};

    public BookDelete() {
        super(MSG_TYPE, FIELDS);
    }

    public BookDelete(ByteBuffer in) {
        super(in, MSG_TYPE, FIELDS);
    }

    public String getSymbol() { return get(0); }
    public void setSymbol(String value) { set(0, value); }
    public String getOrderReference() { return get(1); }
    public void setOrderReference(String value) { set(1, value); }
    public Date getTimestamp() { return get(2); }
    public void setTimestamp(Date value) { set(2, value); }
}

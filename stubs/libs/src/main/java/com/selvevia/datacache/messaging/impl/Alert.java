// Stands in for the maker's data-cache library: the QMCI message for an alert.
package com.selvevia.datacache.messaging.impl;

import com.selvevia.datacache.data.InstrumentType;
import com.selvevia.datacache.messaging.GenericDataMessage;
import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;
import java.util.Date;

public final class Alert extends QmciRecord implements GenericDataMessage {

    public static final int MSG_TYPE = 102;

    /** The field kinds in wire order, one per getter below. */
    private static final Class<?>[] FIELDS = {String.class, Integer.class, Date.class, InstrumentType.class,
            Long.class, Double.class};

    public Alert() {
        super(MSG_TYPE, FIELDS);
    }

    public Alert(ByteBuffer in) {
        super(in, MSG_TYPE, FIELDS);
    }

    public String getSymbol() { return get(0); }
    public void setSymbol(String value) { set(0, value); }
    public Integer getLocateCode() { return get(1); }
    public void setLocateCode(Integer value) { set(1, value); }
    public Date getTimestamp() { return get(2); }
    public void setTimestamp(Date value) { set(2, value); }
    public InstrumentType getInstrumentType() { return get(3); }
    public void setInstrumentType(InstrumentType value) { set(3, value); }
    public long getAlertId() { return num(4).longValue(); }
    public void setAlertId(long value) { set(4, value); }
    public double getTriggerValue() { return num(5).doubleValue(); }
    public void setTriggerValue(double value) { set(5, value); }
}

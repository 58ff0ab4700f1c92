// Stands in for the maker's data-cache library: the QMCI message for a limit up / limit down band.
package com.selvevia.datacache.messaging.impl;

import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.messaging.GenericDataMessage;
import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;
import java.util.Date;

public final class LimitUpLimitDown extends QmciRecord implements GenericDataMessage {

    public static final int MSG_TYPE = 41;

    /** The field kinds in wire order, one per getter below. */
    private static final Class<?>[] FIELDS = {String.class, Integer.class, Date.class, Price.class,
            Price.class, Byte.class};

    public LimitUpLimitDown() {
        super(MSG_TYPE, FIELDS);
    }

    public LimitUpLimitDown(ByteBuffer in) {
        super(in, MSG_TYPE, FIELDS);
    }

    public String getSymbol() { return get(0); }
    public void setSymbol(String value) { set(0, value); }
    public Integer getLocateCode() { return get(1); }
    public void setLocateCode(Integer value) { set(1, value); }
    public Date getEffectiveTime() { return get(2); }
    public void setEffectiveTime(Date value) { set(2, value); }
    public Price getLowerLimit() { return get(3); }
    public void setLowerLimit(Price value) { set(3, value); }
    public Price getUpperLimit() { return get(4); }
    public void setUpperLimit(Price value) { set(4, value); }
    public byte getPriceBandIndicator() { return num(5).byteValue(); }
    public void setPriceBandIndicator(byte value) { set(5, value); }
}

// Stands in for the maker's data-cache library: the QMCI message for derivative reference data.
package com.selvevia.datacache.messaging.impl;

import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.messaging.GenericDataMessage;
import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;
import java.util.Date;

public final class DerivativeInfo extends QmciRecord implements GenericDataMessage {

    public static final int MSG_TYPE = 38;

    /** The field kinds in wire order, one per getter below. */
    private static final Class<?>[] FIELDS = {String.class, Integer.class, String.class, Date.class,
            Date.class, Long.class, Integer.class, Character.class, Price.class};

    public DerivativeInfo() {
        super(MSG_TYPE, FIELDS);
    }

    public DerivativeInfo(ByteBuffer in) {
        super(in, MSG_TYPE, FIELDS);
    }

    public String getSymbol() { return get(0); }
    public void setSymbol(String value) { set(0, value); }
    public Integer getLocateCode() { return get(1); }
    public void setLocateCode(Integer value) { set(1, value); }
    public String getRootSymbol() { return get(2); }
    public void setRootSymbol(String value) { set(2, value); }
    public Date getExpiration() { return get(3); }
    public void setExpiration(Date value) { set(3, value); }
    public Date getDelivery() { return get(4); }
    public void setDelivery(Date value) { set(4, value); }
    public Long getOpenInterest() { return get(5); }
    public void setOpenInterest(Long value) { set(5, value); }
    public Integer getContractSize() { return get(6); }
    public void setContractSize(Integer value) { set(6, value); }
    public Character getCallPutIndicator() { return get(7); }
    public void setCallPutIndicator(Character value) { set(7, value); }
    public Price getMinTickSize() { return get(8); }
    public void setMinTickSize(Price value) { set(8, value); }
}

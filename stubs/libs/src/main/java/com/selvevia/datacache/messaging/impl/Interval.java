// Stands in for the maker's data-cache library: the QMCI message for an interval summary.
package com.selvevia.datacache.messaging.impl;

import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.data.QMLongDecimal;
import com.selvevia.datacache.messaging.GenericDataMessage;
import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;
import java.util.Date;

public final class Interval extends QmciRecord implements GenericDataMessage {

    public static final int MSG_TYPE = 15;

    /** The field kinds in wire order, one per getter below. */
    private static final Class<?>[] FIELDS = {String.class, Integer.class, Date.class, Price.class,
            Price.class, Long.class, Price.class, Price.class, Long.class, Long.class, Long.class,
            QMLongDecimal.class, Price.class};

    public Interval() {
        super(MSG_TYPE, FIELDS);
    }

    public Interval(ByteBuffer in) {
        super(in, MSG_TYPE, FIELDS);
    }

    public String getSymbol() { return get(0); }
    public void setSymbol(String value) { set(0, value); }
    public Integer getLocateCode() { return get(1); }
    public void setLocateCode(Integer value) { set(1, value); }
    public Date getTimestamp() { return get(2); }
    public void setTimestamp(Date value) { set(2, value); }
    public Price getHigh() { return get(3); }
    public void setHigh(Price value) { set(3, value); }
    public Price getLast() { return get(4); }
    public void setLast(Price value) { set(4, value); }
    public Long getLastTime() { return get(5); }
    public void setLastTime(Long value) { set(5, value); }
    public Price getLow() { return get(6); }
    public void setLow(Price value) { set(6, value); }
    public Price getOpen() { return get(7); }
    public void setOpen(Price value) { set(7, value); }
    public Long getOpenTime() { return get(8); }
    public void setOpenTime(Long value) { set(8, value); }
    public Long getStartTime() { return get(9); }
    public void setStartTime(Long value) { set(9, value); }
    public Long getTradeValue() { return get(10); }
    public void setTradeValue(Long value) { set(10, value); }
    public QMLongDecimal getDecimalVolume() { return get(11); }
    public void setDecimalVolume(QMLongDecimal value) { set(11, value); }
    public Price getVWAP() { return get(12); }
    public void setVWAP(Price value) { set(12, value); }
}

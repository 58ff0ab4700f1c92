// Stands in for the maker's data-cache library: the QMCI message for a trade.
package com.selvevia.datacache.messaging.impl;

import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.data.QMDecimal;
import com.selvevia.datacache.data.RangeIndicator;
import com.selvevia.datacache.data.Tick;
import com.selvevia.datacache.messaging.GenericDataMessage;
import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;
import java.util.Date;

public final class Trade extends QmciRecord implements GenericDataMessage {

    public static final int MSG_TYPE = 24;

    /** The field kinds in wire order, one per getter below. */
    private static final Class<?>[] FIELDS = {String.class, String.class, Integer.class, Date.class,
            Long.class, String.class, Integer.class, Character.class, Long.class, Price.class,
            RangeIndicator.class, String.class, Long.class, QMDecimal.class, Tick.class, Price.class};

    public Trade() {
        super(MSG_TYPE, FIELDS);
    }

    public Trade(ByteBuffer in) {
        super(in, MSG_TYPE, FIELDS);
    }

    public String getSymbol() { return get(0); }
    public void setSymbol(String value) { set(0, value); }
    public String getExcode() { return get(1); }
    public void setExcode(String value) { set(1, value); }
    public Integer getLocateCode() { return get(2); }
    public void setLocateCode(Integer value) { set(2, value); }
    public Date getTimestamp() { return get(3); }
    public void setTimestamp(Date value) { set(3, value); }
    public Long getAccumulatedVolume() { return get(4); }
    public void setAccumulatedVolume(Long value) { set(4, value); }
    public String getBuyerID() { return get(5); }
    public void setBuyerID(String value) { set(5, value); }
    public Integer getFlags() { return get(6); }
    public void setFlags(Integer value) { set(6, value); }
    public Character getIndicator() { return get(7); }
    public void setIndicator(Character value) { set(7, value); }
    public Long getMatchID() { return get(8); }
    public void setMatchID(Long value) { set(8, value); }
    public Price getPrice() { return get(9); }
    public void setPrice(Price value) { set(9, value); }
    public RangeIndicator getRangeIndicator() { return get(10); }
    public void setRangeIndicator(RangeIndicator value) { set(10, value); }
    public String getSellerID() { return get(11); }
    public void setSellerID(String value) { set(11, value); }
    public Long getSequenceNumber() { return get(12); }
    public void setSequenceNumber(Long value) { set(12, value); }
    public QMDecimal getDecimalSize() { return get(13); }
    public void setDecimalSize(QMDecimal value) { set(13, value); }
    public Tick getTick() { return get(14); }
    public void setTick(Tick value) { set(14, value); }
    public Price getVWAP() { return get(15); }
    public void setVWAP(Price value) { set(15, value); }
}

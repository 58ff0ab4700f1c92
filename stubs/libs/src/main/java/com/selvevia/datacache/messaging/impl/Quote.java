// Stands in for the maker's data-cache library: the QMCI message for a quote.
package com.selvevia.datacache.messaging.impl;

import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.data.QMDecimal;
import com.selvevia.datacache.messaging.GenericDataMessage;
import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;
import java.util.Date;

public final class Quote extends QmciRecord implements GenericDataMessage {

    public static final int MSG_TYPE = 19;

    /** The field kinds in wire order, one per getter below. */
    private static final Class<?>[] FIELDS = {String.class, Integer.class, Date.class, Character.class,
            String.class, Price.class, QMDecimal.class, Character.class, String.class, Price.class,
            QMDecimal.class, Character.class, Integer.class};

    public Quote() {
        super(MSG_TYPE, FIELDS);
    }

    public Quote(ByteBuffer in) {
        super(in, MSG_TYPE, FIELDS);
    }

    public String getSymbol() { return get(0); }
    public void setSymbol(String value) { set(0, value); }
    public Integer getLocateCode() { return get(1); }
    public void setLocateCode(Integer value) { set(1, value); }
    public Date getTimestamp() { return get(2); }
    public void setTimestamp(Date value) { set(2, value); }
    public Character getAskCondition() { return get(3); }
    public void setAskCondition(Character value) { set(3, value); }
    public String getAskExcode() { return get(4); }
    public void setAskExcode(String value) { set(4, value); }
    public Price getAskPrice() { return get(5); }
    public void setAskPrice(Price value) { set(5, value); }
    public QMDecimal getDecimalAskSize() { return get(6); }
    public void setDecimalAskSize(QMDecimal value) { set(6, value); }
    public Character getBidCondition() { return get(7); }
    public void setBidCondition(Character value) { set(7, value); }
    public String getBidExcode() { return get(8); }
    public void setBidExcode(String value) { set(8, value); }
    public Price getBidPrice() { return get(9); }
    public void setBidPrice(Price value) { set(9, value); }
    public QMDecimal getDecimalBidSize() { return get(10); }
    public void setDecimalBidSize(QMDecimal value) { set(10, value); }
    public Character getIndicator() { return get(11); }
    public void setIndicator(Character value) { set(11, value); }
    public Integer getSharesPerSizeUnit() { return get(12); }
    public void setSharesPerSizeUnit(Integer value) { set(12, value); }
}

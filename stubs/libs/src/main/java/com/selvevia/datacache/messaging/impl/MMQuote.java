// Stands in for the maker's data-cache library: the QMCI message for a market maker quote.
package com.selvevia.datacache.messaging.impl;

import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.data.QMDecimal;
import com.selvevia.datacache.messaging.GenericDataMessage;
import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;
import java.util.Date;

public final class MMQuote extends QmciRecord implements GenericDataMessage {

    public static final int MSG_TYPE = 16;

    /** The field kinds in wire order, one per getter below. */
    private static final Class<?>[] FIELDS = {String.class, Integer.class, Date.class, Price.class,
            Price.class, QMDecimal.class, Price.class, Price.class, QMDecimal.class, Character.class,
            String.class, Integer.class};

    public MMQuote() {
        super(MSG_TYPE, FIELDS);
    }

    public MMQuote(ByteBuffer in) {
        super(in, MSG_TYPE, FIELDS);
    }

    public String getSymbol() { return get(0); }
    public void setSymbol(String value) { set(0, value); }
    public Integer getLocateCode() { return get(1); }
    public void setLocateCode(Integer value) { set(1, value); }
    public Date getTimestamp() { return get(2); }
    public void setTimestamp(Date value) { set(2, value); }
    public Price getAskChange() { return get(3); }
    public void setAskChange(Price value) { set(3, value); }
    public Price getAskPrice() { return get(4); }
    public void setAskPrice(Price value) { set(4, value); }
    public QMDecimal getDecimalAskSize() { return get(5); }
    public void setDecimalAskSize(QMDecimal value) { set(5, value); }
    public Price getBidChange() { return get(6); }
    public void setBidChange(Price value) { set(6, value); }
    public Price getBidPrice() { return get(7); }
    public void setBidPrice(Price value) { set(7, value); }
    public QMDecimal getDecimalBidSize() { return get(8); }
    public void setDecimalBidSize(QMDecimal value) { set(8, value); }
    public Character getIndicator() { return get(9); }
    public void setIndicator(Character value) { set(9, value); }
    public String getMarketMakerID() { return get(10); }
    public void setMarketMakerID(String value) { set(10, value); }
    public Integer getSharesPerSizeUnit() { return get(11); }
    public void setSharesPerSizeUnit(Integer value) { set(11, value); }
}

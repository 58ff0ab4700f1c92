// Stands in for the maker's data-cache library: the QMCI message for a price summary.
package com.selvevia.datacache.messaging.impl;

import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.data.QMDecimal;
import com.selvevia.datacache.data.QMLongDecimal;
import com.selvevia.datacache.data.Tick;
import com.selvevia.datacache.messaging.GenericDataMessage;
import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;
import java.util.Date;

public final class PriceData extends QmciRecord implements GenericDataMessage {

    public static final int MSG_TYPE = 37;

    /** The field kinds in wire order, one per getter below. */
    private static final Class<?>[] FIELDS = {String.class, Integer.class, Date.class, Price.class,
            Price.class, QMLongDecimal.class, Price.class, Price.class, Price.class, Price.class,
            QMDecimal.class, Date.class, Price.class, Price.class, Float.class, Price.class, Tick.class,
            Long.class, Price.class, Price.class, Boolean.class, Boolean.class, Date.class, Price.class,
            QMLongDecimal.class, Price.class, Float.class, Date.class, Price.class, QMLongDecimal.class,
            Price.class, Float.class, String.class, String.class};

    public PriceData() {
        super(MSG_TYPE, FIELDS);
    }

    public PriceData(ByteBuffer in) {
        super(in, MSG_TYPE, FIELDS);
    }

    public String getSymbol() { return get(0); }
    public void setSymbol(String value) { set(0, value); }
    public Integer getLocateCode() { return get(1); }
    public void setLocateCode(Integer value) { set(1, value); }
    public Date getTimestamp() { return get(2); }
    public void setTimestamp(Date value) { set(2, value); }
    public Price getAccumulatedPrice() { return get(3); }
    public void setAccumulatedPrice(Price value) { set(3, value); }
    public Price getAccumulatedTradeValue() { return get(4); }
    public void setAccumulatedTradeValue(Price value) { set(4, value); }
    public QMLongDecimal getDecimalAccumulatedVolume() { return get(5); }
    public void setDecimalAccumulatedVolume(QMLongDecimal value) { set(5, value); }
    public Price getChange() { return get(6); }
    public void setChange(Price value) { set(6, value); }
    public Price getClose() { return get(7); }
    public void setClose(Price value) { set(7, value); }
    public Price getHigh() { return get(8); }
    public void setHigh(Price value) { set(8, value); }
    public Price getLast() { return get(9); }
    public void setLast(Price value) { set(9, value); }
    public QMDecimal getDecimalLastTradeSize() { return get(10); }
    public void setDecimalLastTradeSize(QMDecimal value) { set(10, value); }
    public Date getLastTradeTime() { return get(11); }
    public void setLastTradeTime(Date value) { set(11, value); }
    public Price getLow() { return get(12); }
    public void setLow(Price value) { set(12, value); }
    public Price getOpen() { return get(13); }
    public void setOpen(Price value) { set(13, value); }
    public Float getPercentChange() { return get(14); }
    public void setPercentChange(Float value) { set(14, value); }
    public Price getPreviousClose() { return get(15); }
    public void setPreviousClose(Price value) { set(15, value); }
    public Tick getTick() { return get(16); }
    public void setTick(Tick value) { set(16, value); }
    public Long getTicVolume() { return get(17); }
    public void setTicVolume(Long value) { set(17, value); }
    public Price getTWAP() { return get(18); }
    public void setTWAP(Price value) { set(18, value); }
    public Price getVWAP() { return get(19); }
    public void setVWAP(Price value) { set(19, value); }
    public Boolean isAnnualHigh() { return get(20); }
    public void setAnnualHigh(Boolean value) { set(20, value); }
    public Boolean isAnnualLow() { return get(21); }
    public void setAnnualLow(Boolean value) { set(21, value); }
    public Date getPreMarketTradeTime() { return get(22); }
    public void setPreMarketTradeTime(Date value) { set(22, value); }
    public Price getPreMarketLast() { return get(23); }
    public void setPreMarketLast(Price value) { set(23, value); }
    public QMLongDecimal getDecimalPreMarketVolume() { return get(24); }
    public void setDecimalPreMarketVolume(QMLongDecimal value) { set(24, value); }
    public Price getPreMarketChange() { return get(25); }
    public void setPreMarketChange(Price value) { set(25, value); }
    public Float getPreMarketPercentChange() { return get(26); }
    public void setPreMarketPercentChange(Float value) { set(26, value); }
    public Date getPostMarketTradeTime() { return get(27); }
    public void setPostMarketTradeTime(Date value) { set(27, value); }
    public Price getPostMarketLast() { return get(28); }
    public void setPostMarketLast(Price value) { set(28, value); }
    public QMLongDecimal getDecimalPostMarketVolume() { return get(29); }
    public void setDecimalPostMarketVolume(QMLongDecimal value) { set(29, value); }
    public Price getPostMarketChange() { return get(30); }
    public void setPostMarketChange(Price value) { set(30, value); }
    public Float getPostMarketPercentChange() { return get(31); }
    public void setPostMarketPercentChange(Float value) { set(31, value); }
    public String getLastTradeExcode() { return get(32); }
    public void setLastTradeExcode(String value) { set(32, value); }
    public String getCurrencyID() { return get(33); }
    public void setCurrencyID(String value) { set(33, value); }
}

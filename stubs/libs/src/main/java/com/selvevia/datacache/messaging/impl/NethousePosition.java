// Stands in for the maker's data-cache library: the QMCI message for a nethouse position.
package com.selvevia.datacache.messaging.impl;

import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.messaging.GenericDataMessage;
import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;
import java.util.Date;

public final class NethousePosition extends QmciRecord implements GenericDataMessage {

    public static final int MSG_TYPE = 39;

    /** The field kinds in wire order, one per getter below. */
    private static final Class<?>[] FIELDS = {String.class, Integer.class, Date.class, Integer.class,
            Price.class, Long.class, Integer.class, Price.class, Long.class, String.class, Integer.class,
            Price.class, Long.class, Integer.class, Price.class, Long.class};

    public NethousePosition() {
        super(MSG_TYPE, FIELDS);
    }

    public NethousePosition(ByteBuffer in) {
        super(in, MSG_TYPE, FIELDS);
    }

    public String getSymbol() { return get(0); }
    public void setSymbol(String value) { set(0, value); }
    public Integer getLocateCode() { return get(1); }
    public void setLocateCode(Integer value) { set(1, value); }
    public Date getTimestamp() { return get(2); }
    public void setTimestamp(Date value) { set(2, value); }
    public Integer getBuyBlockTransactions() { return get(3); }
    public void setBuyBlockTransactions(Integer value) { set(3, value); }
    public Price getBuyBlockValue() { return get(4); }
    public void setBuyBlockValue(Price value) { set(4, value); }
    public Long getBuyBlockVolume() { return get(5); }
    public void setBuyBlockVolume(Long value) { set(5, value); }
    public Integer getBuyTransactions() { return get(6); }
    public void setBuyTransactions(Integer value) { set(6, value); }
    public Price getBuyValue() { return get(7); }
    public void setBuyValue(Price value) { set(7, value); }
    public Long getBuyVolume() { return get(8); }
    public void setBuyVolume(Long value) { set(8, value); }
    public String getMarketMakerID() { return get(9); }
    public void setMarketMakerID(String value) { set(9, value); }
    public Integer getSellBlockTransactions() { return get(10); }
    public void setSellBlockTransactions(Integer value) { set(10, value); }
    public Price getSellBlockValue() { return get(11); }
    public void setSellBlockValue(Price value) { set(11, value); }
    public Long getSellBlockVolume() { return get(12); }
    public void setSellBlockVolume(Long value) { set(12, value); }
    public Integer getSellTransactions() { return get(13); }
    public void setSellTransactions(Integer value) { set(13, value); }
    public Price getSellValue() { return get(14); }
    public void setSellValue(Price value) { set(14, value); }
    public Long getSellVolume() { return get(15); }
    public void setSellVolume(Long value) { set(15, value); }
}

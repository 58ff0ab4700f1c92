// Stands in for the maker's data-cache library: the QMCI message for an order imbalance.
package com.selvevia.datacache.messaging.impl;

import com.selvevia.datacache.data.ImbalanceType;
import com.selvevia.datacache.data.OrderSide;
import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.messaging.GenericDataMessage;
import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;
import java.util.Date;

public final class ImbalanceStatus extends QmciRecord implements GenericDataMessage {

    public static final int MSG_TYPE = 42;

    /** The field kinds in wire order, one per getter below. */
    private static final Class<?>[] FIELDS = {String.class, Integer.class, Date.class, ImbalanceType.class,
            OrderSide.class, Price.class, Long.class, Integer.class, Price.class, Price.class, Double.class};

    public ImbalanceStatus() {
        super(MSG_TYPE, FIELDS);
    }

    public ImbalanceStatus(ByteBuffer in) {
        super(in, MSG_TYPE, FIELDS);
    }

    public String getSymbol() { return get(0); }
    public void setSymbol(String value) { set(0, value); }
    public Integer getLocateCode() { return get(1); }
    public void setLocateCode(Integer value) { set(1, value); }
    public Date getTimestamp() { return get(2); }
    public void setTimestamp(Date value) { set(2, value); }
    public ImbalanceType getImbalanceType() { return get(3); }
    public void setImbalanceType(ImbalanceType value) { set(3, value); }
    public OrderSide getSide() { return get(4); }
    public void setSide(OrderSide value) { set(4, value); }
    public Price getReferencePrice() { return get(5); }
    public void setReferencePrice(Price value) { set(5, value); }
    public long getSize() { return num(6).longValue(); }
    public void setSize(long value) { set(6, value); }
    public Integer getPairedVolume() { return get(7); }
    public void setPairedVolume(Integer value) { set(7, value); }
    public Price getNearIndicativePrice() { return get(8); }
    public void setNearIndicativePrice(Price value) { set(8, value); }
    public Price getFarIndicativePrice() { return get(9); }
    public void setFarIndicativePrice(Price value) { set(9, value); }
    public Double getPriceVariation() { return get(10); }
    public void setPriceVariation(Double value) { set(10, value); }
}

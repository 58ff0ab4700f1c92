// Stands in for the maker's data-cache library: the QMCI message for a book order.
package com.selvevia.datacache.messaging.impl;

import com.selvevia.datacache.data.OrderSide;
import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.messaging.GenericDataMessage;
import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;
import java.util.Date;

public final class BookOrder extends QmciRecord implements GenericDataMessage {

    /** Declaration order = ordinal on the wire. */
    public enum ORDERCHANGE_TYPE { ADD, MODIFY, CANCEL, EXECUTE }

    public static final int MSG_TYPE = 6;

    /** The field kinds in wire order, one per getter below. */
    private static final Class<?>[] FIELDS = {String.class, String.class, Integer.class, Date.class,
            Integer.class, Date.class, String.class, String.class, String.class, OrderSide.class,
            Price.class, Integer.class, Boolean.class, ORDERCHANGE_TYPE.class};

    public BookOrder() {
        super(MSG_TYPE, FIELDS);
    }

    public BookOrder(ByteBuffer in) {
        super(in, MSG_TYPE, FIELDS);
        // The client's mapping switches on the change type without a null check.
        if (getOrderChangeType() == null) {
            throw new IllegalArgumentException("QMCI book order without a change type");
        }
    }

    public String getSymbol() { return get(0); }
    public void setSymbol(String value) { set(0, value); }
    public String getExcode() { return get(1); }
    public void setExcode(String value) { set(1, value); }
    public Integer getLocateCode() { return get(2); }
    public void setLocateCode(Integer value) { set(2, value); }
    public Date getTimestamp() { return get(3); }
    public void setTimestamp(Date value) { set(3, value); }
    public Integer getFlags() { return get(4); }
    public void setFlags(Integer value) { set(4, value); }
    public Date getLastUpdate() { return get(5); }
    public void setLastUpdate(Date value) { set(5, value); }
    public String getMarketMakerID() { return get(6); }
    public void setMarketMakerID(String value) { set(6, value); }
    public String getOrderID() { return get(7); }
    public void setOrderID(String value) { set(7, value); }
    public String getOrderReference() { return get(8); }
    public void setOrderReference(String value) { set(8, value); }
    public OrderSide getOrderSide() { return get(9); }
    public void setOrderSide(OrderSide value) { set(9, value); }
    public Price getPrice() { return get(10); }
    public void setPrice(Price value) { set(10, value); }
    public Integer getSize() { return get(11); }
    public void setSize(Integer value) { set(11, value); }
    public Boolean isDisplay() { return get(12); }
    public void setDisplay(Boolean value) { set(12, value); }
    public ORDERCHANGE_TYPE getOrderChangeType() { return get(13); }
    public void setOrderChangeType(ORDERCHANGE_TYPE value) { set(13, value); }
}

package com.selvevia.streamer.messages.qmci;

import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;
import java.util.Date;

/**
 * The QMCI form of a dividend (type 115): the fields in wire order, encoded as QmciRecord
 * describes.
 */
public final class Dividend extends QmciRecord implements QmciMessage {

    public static final int MSG_TYPE = 115;

    /** The field kinds in wire order, one per getter below. */
    private static final Class<?>[] FIELDS = {Date.class, Long.class, Price.class, Date.class, Date.class,
            Date.class, Date.class, String.class, String.class};

    public Dividend() {
        super(MSG_TYPE, FIELDS);
    }

    private Dividend(ByteBuffer in) {
        super(in, MSG_TYPE, FIELDS);
    }

    /** Reads the fields after the type byte, which the caller has taken. */
    public static Dividend decode(ByteBuffer in) {
        return new Dividend(in);
    }

    public Date getOccuredOn() { return get(0); }
    public void setOccuredOn(Date value) { set(0, value); }
    public Long getSymbolId() { return get(1); }
    public void setSymbolId(Long value) { set(1, value); }
    public Price getAmount() { return get(2); }
    public void setAmount(Price value) { set(2, value); }
    public Date getDeclarationDate() { return get(3); }
    public void setDeclarationDate(Date value) { set(3, value); }
    public Date getExecutionDate() { return get(4); }
    public void setExecutionDate(Date value) { set(4, value); }
    public Date getRecordDate() { return get(5); }
    public void setRecordDate(Date value) { set(5, value); }
    public Date getPaymentDate() { return get(6); }
    public void setPaymentDate(Date value) { set(6, value); }
    public String getPaymentType() { return get(7); }
    public void setPaymentType(String value) { set(7, value); }
    public String getFrequency() { return get(8); }
    public void setFrequency(String value) { set(8, value); }
}

/*
 * Holds a last-sale record of type 104 as ten typed slots in a QmciRecord, which encodes and
 * decodes them in the order of the FIELDS table. The public constructor gives an empty record to
 * fill through the setters and then encode. decode builds one from a buffer already past the type
 * byte. Each getter and setter reaches its slot by index, so an index must match the position of
 * its class in FIELDS.
 */
package com.selvevia.streamer.messages.qmci;

import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.data.Tick;
import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;
import java.util.Date;

/**
 * The QMCI form of a last sale (type 104): the fields in wire order, encoded as QmciRecord
 * describes.
 */
public final class LastSale extends QmciRecord implements QmciMessage {

    public static final int MSG_TYPE = 104;

    /** The field kinds in wire order, one per getter below. */
    private static final Class<?>[] FIELDS = {Date.class, String.class, Integer.class, Price.class,
            Price.class, Long.class, Price.class, Float.class, Tick.class, String.class};

    /**
     * Every slot starts unset; QmciMessageTest shows an unset slot encoded as a single 0 presence
     * byte and read back as null.
     */
    public LastSale() {
        super(MSG_TYPE, FIELDS);
    }

    private LastSale(ByteBuffer in) {
        super(in, MSG_TYPE, FIELDS);
    }

    /** Reads the fields after the type byte, which the caller has taken. */
    public static LastSale decode(ByteBuffer in) {
        return new LastSale(in);
    }

    public Date getTimestamp() { return get(0); }
    public void setTimestamp(Date value) { set(0, value); }
    public String getSymbol() { return get(1); }
    public void setSymbol(String value) { set(1, value); }
    public Integer getLocateCode() { return get(2); }
    public void setLocateCode(Integer value) { set(2, value); }
    public Price getLast() { return get(3); }
    public void setLast(Price value) { set(3, value); }
    public Price getPreviousClose() { return get(4); }
    public void setPreviousClose(Price value) { set(4, value); }
    public Long getAccumulatedVolume() { return get(5); }
    public void setAccumulatedVolume(Long value) { set(5, value); }
    public Price getChange() { return get(6); }
    public void setChange(Price value) { set(6, value); }
    public Float getPercentChange() { return get(7); }
    public void setPercentChange(Float value) { set(7, value); }
    /**
     * The test's hand-built frame carries the tick as a presence byte 1 followed by one byte, 2
     * for Tick.NONE.
     */
    public Tick getTick() { return get(8); }
    public void setTick(Tick value) { set(8, value); }
    public String getLastTradeExcode() { return get(9); }
    public void setLastTradeExcode(String value) { set(9, value); }
}

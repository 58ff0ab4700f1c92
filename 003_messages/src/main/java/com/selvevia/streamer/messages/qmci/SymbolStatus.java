package com.selvevia.streamer.messages.qmci;

import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;
import java.util.Date;

/**
 * The QMCI form of a symbol's trading status (type 101): the fields in wire order, encoded as QmciRecord
 * describes.
 */
public final class SymbolStatus extends QmciRecord implements QmciMessage {

    public static final int MSG_TYPE = 101;

    /** The field kinds in wire order, one per getter below. */
    private static final Class<?>[] FIELDS = {String.class, Byte.class, Byte.class, Character.class,
            Price.class, Date.class, Date.class, String.class};

    public SymbolStatus() {
        super(MSG_TYPE, FIELDS);
    }

    private SymbolStatus(ByteBuffer in) {
        super(in, MSG_TYPE, FIELDS);
    }

    /** Reads the fields after the type byte, which the caller has taken. */
    public static SymbolStatus decode(ByteBuffer in) {
        return new SymbolStatus(in);
    }

    public String getSymbol() { return get(0); }
    public void setSymbol(String value) { set(0, value); }
    public byte getHaltIndicator() { return num(1).byteValue(); }
    public void setHaltIndicator(byte value) { set(1, value); }
    public byte getHaltStatus() { return num(2).byteValue(); }
    public void setHaltStatus(byte value) { set(2, value); }
    public Character getRegSHOStatus() { return get(3); }
    public void setRegSHOStatus(Character value) { set(3, value); }
    public Price getClosingCalculatedPrice() { return get(4); }
    public void setClosingCalculatedPrice(Price value) { set(4, value); }
    public Date getEffectiveTime() { return get(5); }
    public void setEffectiveTime(Date value) { set(5, value); }
    public Date getOpeningTime() { return get(6); }
    public void setOpeningTime(Date value) { set(6, value); }
    public String getNote() { return get(7); }
    public void setNote(String value) { set(7, value); }
}

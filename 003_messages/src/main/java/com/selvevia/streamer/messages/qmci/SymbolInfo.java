/*
 * Holds symbol reference data of type 100 as eleven typed slots in a QmciRecord, which encodes and
 * decodes them in the order of the FIELDS table. The public constructor gives an empty record to
 * fill through the setters and then encode. decode builds one from a buffer positioned just past
 * the type byte. Each getter and setter pair reaches its slot by index, so the index must match
 * the slot's class in FIELDS. Unset slots read back as null.
 */
package com.selvevia.streamer.messages.qmci;

import com.selvevia.datacache.data.InstrumentType;
import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;

/**
 * The QMCI form of symbol reference data (type 100): the fields in wire order, encoded as QmciRecord
 * describes.
 */
public final class SymbolInfo extends QmciRecord implements QmciMessage {

    public static final int MSG_TYPE = 100;

    /** The field kinds in wire order, one per getter below. */
    private static final Class<?>[] FIELDS = {String.class, String.class, Integer.class,
            InstrumentType.class, String.class, Byte.class, Byte.class, Character.class, Boolean.class,
            Boolean.class, Integer.class};

    public SymbolInfo() {
        super(MSG_TYPE, FIELDS);
    }

    /**
     * Private so that reading goes through decode; the test sets the buffer to
     * QmciWireformat.BYTE_ORDER before calling it.
     */
    private SymbolInfo(ByteBuffer in) {
        super(in, MSG_TYPE, FIELDS);
    }

    /** Reads the fields after the type byte, which the caller has taken. */
    public static SymbolInfo decode(ByteBuffer in) {
        return new SymbolInfo(in);
    }

    public String getSymbol() { return get(0); }
    public void setSymbol(String value) { set(0, value); }
    public String getExcode() { return get(1); }
    public void setExcode(String value) { set(1, value); }
    public Integer getLocateCode() { return get(2); }
    public void setLocateCode(Integer value) { set(2, value); }
    public InstrumentType getInstrumentType() { return get(3); }
    public void setInstrumentType(InstrumentType value) { set(3, value); }
    public String getCurrencyId() { return get(4); }
    public void setCurrencyId(String value) { set(4, value); }
    /**
     * Byte keeps its sign: the test stores -2 here and reads -2 back.
     */
    public Byte getHaltStatus() { return get(5); }
    public void setHaltStatus(Byte value) { set(5, value); }
    public Byte getHaltIndicator() { return get(6); }
    public void setHaltIndicator(Byte value) { set(6, value); }
    public Character getRegSHOStatus() { return get(7); }
    public void setRegSHOStatus(Character value) { set(7, value); }
    public Boolean getPqe() { return get(8); }
    public void setPqe(Boolean value) { set(8, value); }
    public Boolean getCaveatEmptor() { return get(9); }
    public void setCaveatEmptor(Boolean value) { set(9, value); }
    public Integer getBoardLotSize() { return get(10); }
    public void setBoardLotSize(Integer value) { set(10, value); }
}

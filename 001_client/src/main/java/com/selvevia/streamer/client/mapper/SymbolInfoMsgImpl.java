package com.selvevia.streamer.client.mapper;

import com.selvevia.streamer.messages.market.DataMessage;
import com.selvevia.streamer.messages.market.InstrumentType;

/**
 * POJO for a symbol info data message.
 */
public class SymbolInfoMsgImpl implements DataMessage {

    /**
     * Only locateCode is primitive and reads 0 when unset. Every other field, flags included, is
     * null until set, so null reads as not supplied.
     */
    private String symbol;
    private int locateCode;
    private String excode;
    private InstrumentType instrumentType;
    private String currencyId;
    /**
     * Halt codes are Byte, so they hold only -128 to 127. Unboxing a null into byte throws
     * NullPointerException.
     */
    private Byte haltStatus;
    private Byte haltIndicator;
    /**
     * Null means not applicable or unknown, per the getter's contract. Check for it before
     * unboxing to char.
     */
    private Character regSHOStatus;
    /**
     * pqe and caveatEmptor are tri-state, and null is not the same as false.
     */
    private Boolean pqe;
    private Boolean caveatEmptor;
    /**
     * The board lot size is stored as given, and nothing here rejects zero or negative values.
     * Check it before dividing by it.
     */
    private Integer boardLotSize;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public int getLocateCode() {
        return locateCode;
    }

    public void setLocateCode(int locateCode) {
        this.locateCode = locateCode;
    }

    public String getExcode() {
        return excode;
    }

    public void setExcode(String excode) {
        this.excode = excode;
    }

    public InstrumentType getInstrumentType() {
        return instrumentType;
    }

    public void setInstrumentType(InstrumentType instrumentType) {
        this.instrumentType = instrumentType;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    /**
     * Returns the halt code associated with halts.
     *
     * @return Values for haltStatus field
     */
    public Byte getHaltStatus() {
        return haltStatus;
    }

    public void setHaltStatus(Byte haltStatus) {
        this.haltStatus = haltStatus;
    }

    /**
     * Returns the halt code associated with pre-opening indications on an exchange
     *
     * @return Value for haltIndicator
     */
    public Byte getHaltIndicator() {
        return haltIndicator;
    }

    public void setHaltIndicator(Byte haltIndicator) {
        this.haltIndicator = haltIndicator;
    }

    /**
     * Returns the current Regulation SHO Short Sale Threshold Indicator setting.
     *
     * @return Values for regSHOStatus field (null if not applicable/unknown status)
     */
    public Character getRegSHOStatus() {
        return regSHOStatus;
    }

    public void setRegSHOStatus(Character regSHOStatus) {
        this.regSHOStatus = regSHOStatus;
    }

    /**
     * Returns the pqe flag of the symbol.
     *
     * @return Value for pqe
     */
    public Boolean getPqe() {
        return pqe;
    }

    public void setPqe(Boolean pqe) {
        this.pqe = pqe;
    }

    /**
     * Returns whether or not the symbol is flagged as caveat emptor.
     *
     * @return Value for caveatEmptor
     */
    public Boolean getCaveatEmptor() {
        return caveatEmptor;
    }

    public void setCaveatEmptor(Boolean caveatEmptor) {
        this.caveatEmptor = caveatEmptor;
    }

    /**
     * Returns the Board Lot Quantity trading unit.
     *
     * @return Value for boardLotSize
     */
    public Integer getBoardLotSize() {
        return boardLotSize;
    }

    public void setBoardLotSize(Integer boardLotSize) {
        this.boardLotSize = boardLotSize;
    }
}

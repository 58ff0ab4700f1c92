/*
 * Holds reference data for one symbol as a mutable data message: locate and exchange codes,
 * instrument type, currency, halt status and indicator, Reg SHO status, the pqe and caveat emptor
 * flags and the board lot size. Fields are boxed, so each reads null until its setter runs, and
 * getters return what was stored without checks. toString delegates to the formatter
 * MESSAGE_FORMAT gives for this instance.
 */
package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.InstrumentType;
import com.selvevia.streamer.messages.market.SymbolInfo;

public class SymbolInfoImpl extends DataMessageImpl implements SymbolInfo {

  private String symbol;
  private Integer locatecode;
  private String excode;
  private InstrumentType instrumenttype;
  private String currencyid;
  private Byte haltStatus;
  private Byte haltIndicator;
  private Character regSHOStatus;
  private Boolean pqe;
  private Boolean caveatEmptor;
  private Integer boardLotSize;
             
  @Override
  public String getSymbol() {
    return symbol;
  }
  
  public void setSymbol(String val) {
    symbol = val;
  }

  public Integer getLocateCode() {
    return locatecode;
  }

  public void setLocateCode(Integer val) {
    locatecode = val;
  }

  @Override
  public String getExcode() {
    return excode;
  }

  public void setExcode(String val) {
    excode = val;
  }

  @Override
  public InstrumentType getInstrumentType() {
    return instrumenttype;
  }

  /**
   * The setter is spelled setInstrumenttype while the getter is getInstrumentType, so callers must
   * use this exact name to set the value.
   */
  public void setInstrumenttype(InstrumentType val) {
    instrumenttype = val;
  }

  @Override
  public String getCurrencyId() {
    return currencyid;
  }

  public void setCurrencyId(String val) {
    currencyid = val;
  }

  @Override
  public Byte getHaltStatus() {
    return haltStatus;
  }

  public void setHaltStatus(Byte val) {
    haltStatus = val;
  }

  @Override
  public Byte getHaltIndicator() {
    return haltIndicator;
  }

  public void setHaltIndicator(Byte val) {
    haltIndicator = val;
  }

  @Override
  public Character getRegSHOStatus() {
    return regSHOStatus;
  }

  public void setRegSHOStatus(Character val) {
    regSHOStatus = val;
  }

  @Override
  public Boolean getPqe() {
    return pqe;
  }

  public void setPqe(Boolean pqe) {
    this.pqe = pqe;
  }

  @Override
  public Boolean getCaveatEmptor() {
    return caveatEmptor;
  }

  public void setCaveatEmptor(Boolean caveatEmptor) {
    this.caveatEmptor = caveatEmptor;
  }

  @Override
  public Integer getBoardLotSize() {
    return boardLotSize;
  }

  public void setBoardLotSize(Integer boardLotSize) {
    this.boardLotSize = boardLotSize;
  }

  @Override
  public String toString() {
    return MESSAGE_FORMAT.get(this).fmt(this);
  }

}

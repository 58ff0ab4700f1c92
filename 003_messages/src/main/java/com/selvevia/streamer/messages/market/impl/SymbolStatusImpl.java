/*
 * Holds a status update for one symbol as a mutable data message: halt status and indicator, Reg
 * SHO status, a closing calculated price, effective and opening times and a note. Halt status and
 * indicator are primitive bytes, so they read 0 until set and can never be null, while every other
 * field reads null until set. toString uses the formatter MESSAGE_FORMAT returns for this
 * instance.
 */
package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.SymbolStatus;

import java.util.Date;

public class SymbolStatusImpl extends DataMessageImpl implements SymbolStatus {

  private String symbol;
  private Integer locatecode;
  private byte haltStatus;
  private byte haltIndicator;
  private Character regSHOStatus;
  private Double closingCalculatedPrice;
  private Date effectiveTime;
  private Date openingTime;
  private String note;

  @Override
  public String getSymbol() {
    return symbol;
  }

  public void setSymbol(String val) {
    symbol = val;
  }

  /**
   * getLocateCode/setLocateCode and getLocatecode/setLocatecode all work on the single locatecode
   * field, so a value written through either setter is returned by both getters.
   */
  public Integer getLocateCode() {
    return locatecode;
  }

  public void setLocateCode(Integer val) {
    locatecode = val;
  }

  @Override
  public byte getHaltStatus() {
    return haltStatus;
  }

  public void setHaltStatus(byte val) {
    this.haltStatus = val;
  }

  @Override
  public byte getHaltIndicator() {
    return haltIndicator;
  }

  public void setHaltIndicator(byte val) {
    this.haltIndicator = val;
  }

  @Override
  public Character getRegSHOStatus() {
    return regSHOStatus;
  }

  public void setRegSHOStatus(Character val) {
    this.regSHOStatus = val;
  }

  public Integer getLocatecode() {
    return locatecode;
  }

  public void setLocatecode(Integer locatecode) {
    this.locatecode = locatecode;
  }

  @Override
  public Double getClosingCalculatedPrice() {
    return closingCalculatedPrice;
  }

  public void setClosingCalculatedPrice(Double closingCalculatedPrice) {
    this.closingCalculatedPrice = closingCalculatedPrice;
  }

  @Override
  public Date getEffectiveTime() {
    return effectiveTime;
  }

  /**
   * Both Date fields keep the caller's reference, so later changes to that Date show through this
   * message.
   */
  public void setEffectiveTime(Date effectiveTime) {
    this.effectiveTime = effectiveTime;
  }

  @Override
  public Date getOpeningTime() {
    return openingTime;
  }

  public void setOpeningTime(Date openingTime) {
    this.openingTime = openingTime;
  }

  @Override
  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  @Override
  public String toString() {
    return MESSAGE_FORMAT.get(this).fmt(this);
  }

}

/*
 * Holds one quote as a mutable data message: symbol, exchange code, locate code and timestamp,
 * then condition, exchange code, price and size for each of the ask and bid sides, plus an
 * indicator and shares per size unit. Each setter stores its argument directly and each getter
 * returns the field as stored, with no validation or copying, so unset fields read as null.
 * toString renders the whole message with the formatter that MESSAGE_FORMAT yields for this
 * instance.
 */
package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.Quote;

import java.util.Date;

public final class QuoteImpl extends DataMessageImpl implements Quote {

  private String symbol;
  private String excode;
  private Integer locatecode;
  private Date timestamp;
  private Character askCondition;
  private String askExcode;
  private Double askPrice;
  private Double askSize;
  private Character bidCondition;
  private String bidExcode;
  private Double bidPrice;
  private Double bidSize;
  private Character indicator;
  private Integer sharesPerSizeUnit;

  @Override
  public final String getSymbol() {
    return symbol;
  }

  public final void setSymbol(String val) {
    symbol = val;
  }

  @Override
  public String getExcode() {
    return excode;
  }

  public void setExcode(String excode) {
    this.excode = excode;
  }

  @Override
  public final Integer getLocateCode() {
    return locatecode;
  }

  public final void setLocateCode(Integer val) {
    locatecode = val;
  }

  @Override
  public final Date getTimestamp() {
    return timestamp;
  }

  /**
   * The Date reference is stored and later returned as is, so mutating it after this call changes
   * the quote's timestamp.
   */
  public final void setTimestamp(Date val) {
    timestamp = val;
  }

  @Override
  public final Character getAskCondition() {
    return askCondition;
  }

  public final void setAskCondition(Character val) {
    askCondition = val;
  }

  @Override
  public final String getAskExcode() {
    return askExcode;
  }

  public final void setAskExcode(String val) {
    askExcode = val;
  }

  @Override
  public final Double getAskPrice() {
    return askPrice;
  }

  public final void setAskPrice(Double val) {
    askPrice = val;
  }

  @Override
  public final Double getAskSize() {
    return askSize;
  }

  /**
   * Widens a whole-number size to Double, so setAskSize(200) stores 200.0; a null argument throws
   * NullPointerException on unboxing, unlike the Double overload, which stores null.
   */
  public final void setAskSize(Integer val) {
    askSize = new Double(val);
  }

  public final void setAskSize(Double val) {
    askSize = val;
  }

  @Override
  public final Character getBidCondition() {
    return bidCondition;
  }

  public final void setBidCondition(Character val) {
    bidCondition = val;
  }

  @Override
  public final String getBidExcode() {
    return bidExcode;
  }

  public final void setBidExcode(String val) {
    bidExcode = val;
  }

  @Override
  public final Double getBidPrice() {
    return bidPrice;
  }

  public final void setBidPrice(Double val) {
    bidPrice = val;
  }

  @Override
  public final Double getBidSize() {
    return bidSize;
  }

  /**
   * Same widening as setAskSize(Integer): setBidSize(150) stores 150.0, and a null argument throws
   * on unboxing.
   */
  public final void setBidSize(Integer val) {
    bidSize = new Double(val);
  }

  public final void setBidSize(Double val) {
    bidSize = val;
  }

  @Override
  public final Character getIndicator() {
    return indicator;
  }

  public final void setIndicator(Character val) {
    indicator = val;
  }

  @Override
  public final Integer getSharesPerSizeUnit() {
    return sharesPerSizeUnit;
  }

  public final void setSharesPerSizeUnit(Integer val) {
    sharesPerSizeUnit = val;
  }

  @Override
  public String toString() {
    return MESSAGE_FORMAT.get(this).fmt(this);
  }

}

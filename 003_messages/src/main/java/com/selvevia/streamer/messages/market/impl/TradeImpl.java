/*
 * Holds one trade as a mutable data message: symbol, exchange and locate codes, timestamp, price,
 * size, accumulated volume, VWAP, buyer and seller ids, flags, an indicator, match and sequence
 * numbers, a range indicator and a tick. Each setter stores its argument directly and each getter
 * returns the field as stored, so unset fields read as null and nothing is validated or copied.
 * toString renders the trade with the formatter MESSAGE_FORMAT yields for this instance.
 */
package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.Tick;
import com.selvevia.streamer.messages.market.Trade;

import java.util.Date;

public final class TradeImpl extends DataMessageImpl implements Trade {

  private String symbol;
  private String excode;
  private Integer locatecode;
  private Date timestamp;
  /**
   * Set by callers rather than summed here from size, so it stays as given even when size changes.
   */
  private Long accumulatedVolume;
  private String buyerId;
  /**
   * Held as a single Integer and stored unchanged; this class does not read or combine individual
   * bits.
   */
  private Integer flags;
  private Character indicator;
  private Long matchId;
  private Double price;
  private RangeIndicator rangeIndicator;
  private String sellerId;
  private Long sequenceNumber;
  private Double size;
  private Tick tick;
  private Double vwap;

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
   * Stores the caller's Date itself, so changing that Date later changes this trade's timestamp.
   */
  public final void setTimestamp(Date val) {
    timestamp = val;
  }

  @Override
  public final Long getAccumulatedVolume() {
    return accumulatedVolume;
  }

  public final void setAccumulatedVolume(Long val) {
    accumulatedVolume = val;
  }

  @Override
  public final String getBuyerId() {
    return buyerId;
  }

  public final void setBuyerId(String val) {
    buyerId = val;
  }

  @Override
  public final Integer getFlags() {
    return flags;
  }

  public final void setFlags(Integer val) {
    flags = val;
  }

  @Override
  public final Character getIndicator() {
    return indicator;
  }

  public final void setIndicator(Character val) {
    indicator = val;
  }

  @Override
  public final Long getMatchId() {
    return matchId;
  }

  public final void setMatchId(Long val) {
    matchId = val;
  }

  @Override
  public final Double getPrice() {
    return price;
  }

  public final void setPrice(Double val) {
    price = val;
  }

  @Override
  public final Trade.RangeIndicator getRangeIndicator() {
    return rangeIndicator;
  }

  public final void setRangeIndicator(RangeIndicator val) {
    rangeIndicator = val;
  }

  @Override
  public final String getSellerId() {
    return sellerId;
  }

  public final void setSellerId(String val) {
    sellerId = val;
  }

  @Override
  public final Long getSequenceNumber() {
    return sequenceNumber;
  }

  public final void setSequenceNumber(Long val) {
    sequenceNumber = val;
  }

  @Override
  public final Double getSize() {
    return size;
  }

  /**
   * Widens a whole-number size to Double, so setSize(300) stores 300.0; null throws
   * NullPointerException on unboxing, whereas setSize(Double) stores null.
   */
  public final void setSize(Integer val) {
    size = new Double(val);
  }

  public final void setSize(Double val) {
    size = val;
  }

  @Override
  public final Tick getTick() {
    return tick;
  }

  public final void setTick(Tick val) {
    tick = val;
  }

  @Override
  public final Double getVWAP() {
    return vwap;
  }

  public final void setVWAP(Double val) {
    vwap = val;
  }

  @Override
  public String toString() {
    return MESSAGE_FORMAT.get(this).fmt(this);
  }

}

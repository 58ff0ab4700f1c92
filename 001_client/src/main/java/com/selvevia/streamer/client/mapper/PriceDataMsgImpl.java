/*
 * Collects the price state for one symbol in a single update: session figures such as open, high,
 * low, last and close, running totals of volume, trade value and trade count, averages,
 * annual-extreme flags, and separate pre-market and post-market trade summaries. Every field is
 * set and read through a plain accessor pair, so nothing is derived here. Change and
 * percentChange, for instance, are stored as received and never computed from last and
 * previousClose. Unset boxed fields stay null, while locateCode defaults to 0.
 */
package com.selvevia.streamer.client.mapper;

import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.data.QMDecimal;
import com.selvevia.datacache.data.QMLongDecimal;
import com.selvevia.streamer.messages.market.DataMessage;

import java.util.Date;

/**
 * POJO for a price data message.
 */
public class PriceDataMsgImpl implements DataMessage {

    private String symbol;
    private int locateCode;
    private Date timestamp;
    private Price accumulatedPrice;
    private Price accumulatedTradeValue;
    /**
     * Volumes use QMLongDecimal while lastTradeSize uses QMDecimal, so cumulative and single-trade
     * quantities are held in different types.
     */
    private QMLongDecimal accumulatedVolume;
    /**
     * Stored as sent; no check ties it to last minus previousClose. For example, last 10.50 and
     * previousClose 10.00 would suggest 0.50, but whatever value is set here is returned.
     */
    private Price change;
    private Price close;
    private Price high;
    private Price last;
    private QMDecimal lastTradeSize;
    private Date lastTradeTime;
    private Price low;
    private Price open;
    /**
     * Float rather than Price, so values such as 0.1 are held only approximately in binary
     * floating point.
     */
    private Float percentChange;
    private Price previousClose;
    /**
     * Held as a Tick object reference with no conversion; null when never set.
     */
    private Tick tick;
    private Long tradeCount;
    /**
     * TWAP and VWAP are held as finished Price values; the class keeps none of the trades they
     * came from, so they cannot be recomputed here.
     */
    private Price TWAP;
    private Price VWAP;
    /**
     * Boxed flags: null means not reported, which is distinct from false, so test with
     * Boolean.TRUE.equals rather than unboxing.
     */
    private Boolean annualHigh;
    private Boolean annualLow;
    /**
     * The pre-market group repeats the regular-session shape of trade time, last, volume, change
     * and percent change, matching lastTradeTime, last, accumulatedVolume, change and
     * percentChange.
     */
    private Date preMarketTradeTime;
    private Price preMarketLast;
    private QMLongDecimal preMarketVolume;
    private Price preMarketChange;
    private Float preMarketPercentChange;
    /**
     * Same five-field shape for the post-market session; each session's values are independent and
     * none is filled from another.
     */
    private Date postMarketTradeTime;
    private Price postMarketLast;
    private QMLongDecimal postMarketVolume;
    private Price postMarketChange;
    private Float postMarketPercentChange;
    /**
     * Exchange code of the last trade, held as a String like the excode fields of the quote
     * messages.
     */
    private String lastTradeExcode;
    /**
     * Currency code is a free-form String with no validation, so any value, including null, is
     * kept.
     */
    private String currencyID;


    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }


    /**
     * Returns the primitive locate code, which is 0 if it was never set.
     */
    public int getLocateCode() {
        return locateCode;
    }

    public void setLocateCode(int locateCode) {
        this.locateCode = locateCode;
    }


    public Date getTimestamp() {
        // All Date accessors here store and return the reference itself, so mutating a returned
        // Date changes this message; copy it before editing.
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }


    public Price getAccumulatedPrice() {
        return accumulatedPrice;
    }

    public void setAccumulatedPrice(Price accumulatedPrice) {
        this.accumulatedPrice = accumulatedPrice;
    }


    public Price getAccumulatedTradeValue() {
        return accumulatedTradeValue;
    }

    public void setAccumulatedTradeValue(Price accumulatedTradeValue) {
        this.accumulatedTradeValue = accumulatedTradeValue;
    }


    public QMLongDecimal getAccumulatedVolume() {
        return accumulatedVolume;
    }

    public void setAccumulatedVolume(QMLongDecimal accumulatedVolume) {
        this.accumulatedVolume = accumulatedVolume;
    }


    public Price getChange() {
        return change;
    }

    public void setChange(Price change) {
        this.change = change;
    }


    public Price getClose() {
        return close;
    }

    public void setClose(Price close) {
        this.close = close;
    }


    public Price getHigh() {
        return high;
    }

    public void setHigh(Price high) {
        this.high = high;
    }


    public Price getLast() {
        return last;
    }

    public void setLast(Price last) {
        this.last = last;
    }


    public QMDecimal getLastTradeSize() {
        return lastTradeSize;
    }

    public void setLastTradeSize(QMDecimal lastTradeSize) {
        this.lastTradeSize = lastTradeSize;
    }


    public Date getLastTradeTime() {
        return lastTradeTime;
    }

    public void setLastTradeTime(Date lastTradeTime) {
        this.lastTradeTime = lastTradeTime;
    }


    public Price getLow() {
        return low;
    }

    public void setLow(Price low) {
        this.low = low;
    }


    public Price getOpen() {
        return open;
    }

    public void setOpen(Price open) {
        this.open = open;
    }


    public Float getPercentChange() {
        return percentChange;
    }

    public void setPercentChange(Float percentChange) {
        this.percentChange = percentChange;
    }


    public Price getPreviousClose() {
        return previousClose;
    }

    public void setPreviousClose(Price previousClose) {
        this.previousClose = previousClose;
    }


    public Tick getTick() {
        return tick;
    }

    public void setTick(Tick tick) {
        this.tick = tick;
    }


    public Long getTradeCount() {
        // Long trade count; null when no count was reported, which differs from a reported count
        // of 0.
        return tradeCount;
    }

    public void setTradeCount(Long tradeCount) {
        this.tradeCount = tradeCount;
    }


    public Price getTWAP() {
        return TWAP;
    }

    public void setTWAP(Price TWAP) {
        this.TWAP = TWAP;
    }


    public Price getVWAP() {
        return VWAP;
    }

    public void setVWAP(Price VWAP) {
        this.VWAP = VWAP;
    }


    public Boolean getAnnualHigh() {
        return annualHigh;
    }

    public void setAnnualHigh(Boolean annualHigh) {
        this.annualHigh = annualHigh;
    }


    public Boolean getAnnualLow() {
        return annualLow;
    }

    public void setAnnualLow(Boolean annualLow) {
        this.annualLow = annualLow;
    }


    public Date getPreMarketTradeTime() {
        return preMarketTradeTime;
    }

    public void setPreMarketTradeTime(Date preMarketTradeTime) {
        this.preMarketTradeTime = preMarketTradeTime;
    }


    public Price getPreMarketLast() {
        return preMarketLast;
    }

    public void setPreMarketLast(Price preMarketLast) {
        this.preMarketLast = preMarketLast;
    }


    public QMLongDecimal getPreMarketVolume() {
        return preMarketVolume;
    }

    public void setPreMarketVolume(QMLongDecimal preMarketVolume) {
        this.preMarketVolume = preMarketVolume;
    }


    public Price getPreMarketChange() {
        return preMarketChange;
    }

    public void setPreMarketChange(Price preMarketChange) {
        this.preMarketChange = preMarketChange;
    }


    public Float getPreMarketPercentChange() {
        return preMarketPercentChange;
    }

    public void setPreMarketPercentChange(Float preMarketPercentChange) {
        this.preMarketPercentChange = preMarketPercentChange;
    }


    public Date getPostMarketTradeTime() {
        return postMarketTradeTime;
    }

    public void setPostMarketTradeTime(Date postMarketTradeTime) {
        this.postMarketTradeTime = postMarketTradeTime;
    }


    public Price getPostMarketLast() {
        return postMarketLast;
    }

    public void setPostMarketLast(Price postMarketLast) {
        this.postMarketLast = postMarketLast;
    }


    public QMLongDecimal getPostMarketVolume() {
        return postMarketVolume;
    }

    public void setPostMarketVolume(QMLongDecimal postMarketVolume) {
        this.postMarketVolume = postMarketVolume;
    }


    public Price getPostMarketChange() {
        return postMarketChange;
    }

    public void setPostMarketChange(Price postMarketChange) {
        this.postMarketChange = postMarketChange;
    }


    public Float getPostMarketPercentChange() {
        return postMarketPercentChange;
    }

    public void setPostMarketPercentChange(Float postMarketPercentChange) {
        this.postMarketPercentChange = postMarketPercentChange;
    }


    public String getLastTradeExcode() {
        return lastTradeExcode;
    }

    public void setLastTradeExcode(String lastTradeExcode) {
        this.lastTradeExcode = lastTradeExcode;
    }


    public String getCurrencyID() {
        return currencyID;
    }

    public void setCurrencyID(String currencyID) {
        this.currencyID = currencyID;
    }
}

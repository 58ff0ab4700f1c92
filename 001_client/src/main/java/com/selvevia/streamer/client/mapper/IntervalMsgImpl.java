/*
 * Carries one interval bar for a symbol as a mutable bean that GenericMessageMixin maps to the
 * interval @T name, and Jackson fills it through the setters. Prices use Price, volume uses
 * QMLongDecimal, and the times inside the bar are raw Long values beside a single Date timestamp.
 * Nothing converts between these types or checks that low, open, last and high are in order.
 */
package com.selvevia.streamer.client.mapper;

import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.data.QMLongDecimal;
import com.selvevia.streamer.messages.market.DataMessage;

import java.util.Date;

public class IntervalMsgImpl implements DataMessage {

    private String symbol;
    private int locateCode;
    private Date timestamp;
    private Price high;
    private Price last;
    /**
     * lastTime, openTime and startTime are kept as Long and are not turned into Date here, so
     * their unit is whatever the message sent.
     */
    private Long lastTime;
    private Price low;
    private Price open;
    private Long openTime;
    private Long startTime;
    private Long tradeValue;
    private QMLongDecimal volume;
    /**
     * With Jackson's default naming, the getVWAP and setVWAP pair maps to the JSON key vwap, since
     * all leading capitals are lowered. A message spelling it VWAP would not match unless the
     * mapper is configured otherwise.
     */
    private Price VWAP;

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

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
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

    public Long getLastTime() {
        return lastTime;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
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

    public Long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(Long openTime) {
        this.openTime = openTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getTradeValue() {
        return tradeValue;
    }

    public void setTradeValue(Long tradeValue) {
        this.tradeValue = tradeValue;
    }

    public QMLongDecimal getVolume() {
        return volume;
    }

    public void setVolume(QMLongDecimal volume) {
        this.volume = volume;
    }

    public Price getVWAP() {
        return VWAP;
    }

    public void setVWAP(Price VWAP) {
        this.VWAP = VWAP;
    }
}

/*
 * Carries one last-sale update for a symbol as a mutable bean that GenericMessageMixin maps to the
 * last-sale @T name, and Jackson fills it through the setters. Each getter returns the stored
 * value unchanged. The class neither computes change or percentChange from last and previousClose
 * nor checks that they agree.
 */
package com.selvevia.streamer.client.mapper;

import com.selvevia.datacache.data.Price;
import com.selvevia.streamer.messages.market.DataMessage;

import java.util.Date;

public class LastSaleMsgImpl implements DataMessage {
    private String symbol;
    /**
     * A primitive int, so a missing value is 0, while the other fields stay null.
     */
    private int locateCode;
    private Date timestamp;
    private Long accumulatedVolume;
    private Price change;
    private Price last;
    /**
     * A Float, not a Price or Double like its neighbours, so it holds only about seven significant
     * digits.
     */
    private Float percentChange;
    private Price previousClose;
    /**
     * The Tick is kept as received; this class does not derive it from the price change.
     */
    private Tick tick;
    private String lastTradeExcode;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public Long getAccumulatedVolume() {
        return accumulatedVolume;
    }

    public void setAccumulatedVolume(Long accumulatedVolume) {
        this.accumulatedVolume = accumulatedVolume;
    }

    public int getLocateCode() {
        return locateCode;
    }

    public void setLocateCode(int locateCode) {
        this.locateCode = locateCode;
    }

    public Price getChange() {
        return change;
    }

    public void setChange(Price change) {
        this.change = change;
    }

    public Price getLast() {
        return last;
    }

    public void setLast(Price last) {
        this.last = last;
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

    public String getLastTradeExcode() {
        return lastTradeExcode;
    }

    public void setLastTradeExcode(String lastTradeExcode) {
        this.lastTradeExcode = lastTradeExcode;
    }
}

/*
 * Holds one limit up / limit down update for a symbol as plain mutable state. Each private field
 * has a matching getter and setter and nothing else, so values come out exactly as they went in.
 * Implementing DataMessage lets it be handled as one of the market data message types.
 */
package com.selvevia.streamer.client.mapper;

import com.selvevia.datacache.data.Price;
import com.selvevia.streamer.messages.market.DataMessage;

import java.util.Date;

/**
 * POJO for a limit up / limit down data message.
 */
public class LimitUpLimitDownMsgImpl implements DataMessage {

    private String symbol;
    /**
     * Primitive int, so it reads 0 until set, unlike the boxed fields below, which stay null when
     * never assigned.
     */
    private int locateCode;
    private Date effectiveTime;
    private Price lowerLimit;
    private Price upperLimit;
    /**
     * Boxed Boolean rather than boolean, so a caller must allow for null, meaning the flag was
     * never set, before unboxing it in a condition.
     */
    private Boolean isBidNotExecutable;
    private Boolean isAskNotExecutable;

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

    public Date getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(Date effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public Price getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(Price lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public Price getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(Price upperLimit) {
        this.upperLimit = upperLimit;
    }

    /**
     * Returns whether the Bid Price cannot be executed against.
     *
     * @return Value for isBidNotExecutable
     */
    public Boolean getBidNotExecutable() {
        return isBidNotExecutable;
    }

    public void setBidNotExecutable(Boolean bidNotExecutable) {
        isBidNotExecutable = bidNotExecutable;
    }

    /**
     * Returns whether the Ask Price cannot be executed against.
     *
     * @return Value for isAskNotExecutable
     */
    public Boolean getAskNotExecutable() {
        return isAskNotExecutable;
    }

    public void setAskNotExecutable(Boolean askNotExecutable) {
        isAskNotExecutable = askNotExecutable;
    }
}

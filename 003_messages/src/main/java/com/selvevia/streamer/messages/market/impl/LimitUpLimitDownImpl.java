/*
 * Holds one price-band message for a security: its symbol, locate code, the time the band takes
 * effect, lower and upper limits, and two flags for whether the bid or the ask is not executable.
 * Callers fill it through the setters and read it through the LimitUpLimitDown getters. toString
 * renders whatever the fields hold at the moment it is called.
 */
package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.LimitUpLimitDown;

import java.util.Date;

/**
 * Implementation of LimitUpLimitDown
 *
 */
public class LimitUpLimitDownImpl extends DataMessageImpl implements LimitUpLimitDown {

    private String symbol;
    private Integer locateCode;
    private Date effectiveTime;
    private Double lowerLimit;
    private Double upperLimit;
    /**
     * These flags are boxed, so a getter returns null rather than false if its setter was never
     * called, and unboxing that null without a check throws NullPointerException.
     */
    private Boolean isBidNotExecutable;
    private Boolean isAskNotExecutable;


    @Override
    public final String getSymbol() {
        return symbol;
    }

    /**
     * Sets the ticker symbol of the underlying security.
     * @param val Ticker symbol.
     */
    public final void setSymbol(final String val) {
        symbol = val;
    }

    @Override
    public Integer getLocateCode() {
        return locateCode;
    }

    public void setLocateCode(Integer value) {
        locateCode = value;
    }

    @Override
    public Date getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(Date value) {
        effectiveTime = value;
    }

    @Override
    public Double getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(Double value) {
        lowerLimit = value;
    }

    @Override
    public Double getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(Double value) {
        upperLimit = value;
    }

    @Override
    public Boolean isBidNotExecutable() {
        return isBidNotExecutable;
    }

    public void setIsBidNotExecutable(Boolean value)
    {
        isBidNotExecutable = value;
    }

    @Override
    public Boolean isAskNotExecutable() {
        return isAskNotExecutable;
    }

    public void setIsAskNotExecutable(Boolean value) {
        isAskNotExecutable = value;
    }

    @Override
    public String toString()
    {
        // The formatter is looked up for this instance through the inherited MESSAGE_FORMAT and is
        // then handed the instance itself.
        return MESSAGE_FORMAT.get(this).fmt(this);
    }

}

/*
 * Holds an alert message's fields in plain mutable state. Setters store values without checks and
 * getters return them as stored, so a Date passed in stays shared with the caller. toString
 * renders the object through the shared formatter inherited from DataMessageImpl.
 */
package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.Alert;
import com.selvevia.streamer.messages.market.InstrumentType;

import java.util.Date;

public final class AlertImpl extends DataMessageImpl implements Alert {

    private String symbol;
    private Integer locatecode;
    private Date timestamp;
    private InstrumentType instrumenttype;
    private Long alertId;
    private Double triggerValue;

    @Override
    public final String getSymbol() {
        return symbol;
    }

    public final void setSymbol(String val) {
        this.symbol = val;
    }

    @Override
    public final Integer getLocateCode() {
        return locatecode;
    }

    public final void setLocateCode(Integer val) {
        this.locatecode = val;
    }

    @Override
    public final Date getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(Date val) {
        this.timestamp = val;
    }

    @Override
    public InstrumentType getInstrumentType() {
        return instrumenttype;
    }

    public void setInstrumenttype(InstrumentType val) {
        this.instrumenttype = val;
    }

    @Override
    public Long getAlertId() {
        return alertId;
    }

    /**
     * Takes a primitive long, so once set, alertId can never go back to null; it reads null only
     * until this is first called.
     */
    public void setAlertId(long alertId) {
        this.alertId = alertId;
    }

    @Override
    public Double getTriggerValue() {
        return triggerValue;
    }

    /**
     * Same as alertId: the double is boxed on store, so triggerValue is null only before the first
     * call.
     */
    public void setTriggerValue(double triggerValue) {
        this.triggerValue = triggerValue;
    }

    @Override
    public String toString() {
        return MESSAGE_FORMAT.get(this).fmt(this);
    }
}

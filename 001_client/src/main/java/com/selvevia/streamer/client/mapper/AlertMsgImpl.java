/*
 * Carries one alert update as a mutable bean. GenericMessageMixin pairs this class with one @T
 * type name, so Jackson builds it through the implicit no-argument constructor and the setters
 * below. No method checks or derives anything, and each getter returns exactly what its setter
 * last stored.
 */
package com.selvevia.streamer.client.mapper;

import com.selvevia.streamer.messages.market.DataMessage;
import com.selvevia.streamer.messages.market.InstrumentType;

import java.util.Date;

public class AlertMsgImpl implements DataMessage {

    private String symbol;

    /**
     * A primitive int, so a message without this key leaves it at 0, while the boxed fields below
     * stay null when absent.
     */
    private int locateCode;

    private Date timestamp;

    private InstrumentType instrumentType;

    private Long alertId;

    private Double triggerValue;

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

    public InstrumentType getInstrumentType() {
        return instrumentType;
    }

    public void setInstrumentType(InstrumentType instrumentType) {
        this.instrumentType = instrumentType;
    }

    public Long getAlertId() {
        return alertId;
    }

    public void setAlertId(Long alertId) {
        this.alertId = alertId;
    }

    public Double getTriggerValue() {
        return triggerValue;
    }

    public void setTriggerValue(Double triggerValue) {
        this.triggerValue = triggerValue;
    }
}

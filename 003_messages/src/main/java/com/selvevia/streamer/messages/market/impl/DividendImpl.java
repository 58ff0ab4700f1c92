/*
 * Holds one dividend as a streamer market message: nine nullable fields, each with a getter for
 * the Dividend interface and a plain setter. The mapper fills it from the QMCI dividend record,
 * where the amount is a Price, but here it is a Double, so the amount reaches callers as binary
 * floating point. The setters keep the given Date reference without copying it, so a caller that
 * changes that Date afterwards changes this message too. Text output goes through the shared
 * MESSAGE_FORMAT lookup.
 */
package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.Dividend;

import java.util.Date;

/**
 * Mutable holder filled through setters; every getter returns null until its setter runs.
 */
public final class DividendImpl extends DataMessageImpl implements Dividend {

    private Date occuredOn;
    private Long symbolId;
    /**
     * A Double, not a decimal type, so an amount such as 0.1 is held as the nearest double.
     */
    private Double amount;
    private Date declarationDate;
    private Date executionDate;
    private Date recordDate;
    private Date paymentDate;
    private String paymentType;
    private String frequency;

    @Override
    public Date getOccuredOn() {
        return occuredOn;
    }

    public void setOccuredOn(Date val) {
        this.occuredOn = val;
    }

    @Override
    public Long getSymbolId() {
        return symbolId;
    }

    public void setSymbolId(Long val) {
        this.symbolId = val;
    }

    @Override
    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double val) {
        this.amount = val;
    }

    @Override
    public Date getDeclarationDate() {
        return declarationDate;
    }

    public void setDeclarationDate(Date val) {
        this.declarationDate = val;
    }

    @Override
    public Date getExecutionDate() {
        return executionDate;
    }

    public void setExecutionDate(Date val) {
        this.executionDate = val;
    }

    @Override
    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Date val) {
        this.recordDate = val;
    }

    @Override
    public Date getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(Date val) {
        this.paymentDate = val;
    }

    @Override
    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String val) {
        this.paymentType = val;
    }

    @Override
    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String val) {
        this.frequency = val;
    }

    @Override
    public String toString() {
        return MESSAGE_FORMAT.get(this).fmt(this);
    }
}

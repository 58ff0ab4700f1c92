/*
 * Carries a book-delete message: symbol, locate code, timestamp and an order reference. Each value
 * is stored and returned unchanged, and null is accepted.
 */
package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.BookDelete;

import java.util.Date;

public final class BookDeleteImpl extends DataMessageImpl implements BookDelete {

    private String symbol;
    private Integer locatecode;
    private Date timestamp;
    private String orderReference;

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
    public final String getOrderReference() {
        return orderReference;
    }

    public final void setOrderReference(String val) {
        this.orderReference = val;
    }

    @Override
    public String toString() {
        // Output comes from MESSAGE_FORMAT, a single static formatter held in DataMessageImpl and
        // shared by every message class that extends it.
        return MESSAGE_FORMAT.get(this).fmt(this);
    }


}

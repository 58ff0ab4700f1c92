/*
 * Carries static details of one derivative contract as a mutable bean that GenericMessageMixin
 * maps to the derivative-info @T name. Jackson fills it through the setters, and each getter
 * returns the stored value unchanged. Unlike most sibling messages it has no timestamp field, only
 * the expiration and delivery dates.
 */
package com.selvevia.streamer.client.mapper;

import com.selvevia.datacache.data.Price;
import com.selvevia.streamer.messages.market.DataMessage;

import java.util.Date;

public class DerivativeInfoMsgImpl implements DataMessage {
    private String symbol;
    /**
     * A primitive int, so a message without it yields 0, not null.
     */
    private int locateCode;
    private String rootSymbol;
    /**
     * Both dates are mutable java.util.Date objects that are stored and returned by reference, so
     * callers should copy one before changing it.
     */
    private Date expiration;
    private Date delivery;
    private Long openInterest;
    private Integer contractSize;
    /**
     * A boxed Character holds one char or null. Jackson's default handling reads a one-character
     * JSON string into it and rejects longer strings.
     */
    private Character callPutIndicator;
    private Price minTickSize;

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

    public String getRootSymbol() {
        return rootSymbol;
    }

    public void setRootSymbol(String rootSymbol) {
        this.rootSymbol = rootSymbol;
    }

    public Date getExpiration() {
        return expiration;
    }

    public void setExpiration(Date expiration) {
        this.expiration = expiration;
    }

    public Date getDelivery() {
        return delivery;
    }

    public void setDelivery(Date delivery) {
        this.delivery = delivery;
    }

    public Long getOpenInterest() {
        return openInterest;
    }

    public void setOpenInterest(Long openInterest) {
        this.openInterest = openInterest;
    }

    public Integer getContractSize() {
        return contractSize;
    }

    public void setContractSize(Integer contractSize) {
        this.contractSize = contractSize;
    }

    public Character getCallPutIndicator() {
        return callPutIndicator;
    }

    public void setCallPutIndicator(Character callPutIndicator) {
        this.callPutIndicator = callPutIndicator;
    }

    public Price getMinTickSize() {
        return minTickSize;
    }

    public void setMinTickSize(Price minTickSize) {
        this.minTickSize = minTickSize;
    }
}

/*
 * Carries derivative reference data for one instrument: its own and root symbol, expiry and
 * delivery dates, open interest, contract size, call/put indicator and minimum tick size. Unlike
 * most message classes here, it is not final. Values pass through the setters unchecked and the
 * getters return them as stored; toString uses the shared formatter.
 */
package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.DerivativeInfo;

import java.util.Date;

public class DerivativeInfoImpl extends DataMessageImpl implements DerivativeInfo {

    private String symbol;
    private Integer locateCode;
    /**
     * Kept apart from locateCode; the two are set independently, and neither is derived from the
     * other.
     */
    private Integer symbollocatecode;
    private String rootSymbol;
    /**
     * Deprecated together with getRootLocateCode, yet setRootLocateCode still stores into it, so
     * existing writes keep working.
     */
    @Deprecated
    private Integer rootlocatecode;
    /**
     * Both dates are kept as the caller's Date objects, not as copies.
     */
    private Date expiration;
    private Date delivery;
    /**
     * Long rather than Integer, so open interest above Integer.MAX_VALUE fits.
     */
    private Long openInterest;
    private Integer contractSize;
    /**
     * Boxed Character that stays null until setCallPutIndicator is called.
     */
    private Character callPutIndicator;
    private Double minTickSize;

    @Override
    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String val) {
        this.symbol = val;
    }

    @Override
    public Integer getLocateCode() {
        return locateCode;
    }

    public void setLocateCode(Integer val) {
        this.locateCode = val;
    }

    public Integer getSymbolLocateCode() {
        return symbollocatecode;
    }

    public void setSymbolLocateCode(Integer val) {
        this.symbollocatecode = val;
    }


    @Override
    public String getRootSymbol() {
        return rootSymbol;
    }

    public void setRootSymbol(String val) {
        this.rootSymbol = val;
    }

    @Deprecated
    public Integer getRootLocateCode() {
        return rootlocatecode;
    }

    public void setRootLocateCode(Integer val) {
        this.rootlocatecode = val;
    }

    @Override
    public Date getExpiration() {
        return expiration;
    }

    public void setExpiration(Date val) {
        this.expiration = val;
    }

    @Override
    public Date getDelivery() {
        return delivery;
    }

    public void setDelivery(Date val) {
        this.delivery = val;
    }

    @Override
    public Long getOpenInterest() {
        return openInterest;
    }

    public void setOpenInterest(Long val) {
        this.openInterest = val;
    }

    @Override
    public Integer getContractSize() {
        return contractSize;
    }

    public void setContractSize(Integer val) {
        this.contractSize = val;
    }

    @Override
    public Character getCallPutIndicator() {
        return callPutIndicator;
    }

    public void setCallPutIndicator(Character val) {
        this.callPutIndicator = val;
    }

    @Override
    public Double getMinTickSize() {
        return minTickSize;
    }

    public void setMinTickSize(Double val) {
        this.minTickSize = val;
    }

    @Override
    public String toString() {
        return MESSAGE_FORMAT.get(this).fmt(this);
    }


}

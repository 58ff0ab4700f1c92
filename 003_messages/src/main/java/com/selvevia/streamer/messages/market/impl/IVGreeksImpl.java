/*
 * Carries option analytics for one instrument: the calculation time, delta, gamma, vega, rho and
 * theta, bid, ask and overall implied volatility, plus mark, intrinsic and extrinsic values,
 * previous mark and mark change figures. Fields are filled through setters and read back
 * unchanged, with one exception: getImpliedVolatilityChange rounds its value on each read, while
 * the stored field keeps full precision. toString passes the object to the shared formatter.
 */
package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.IVGreeks;

import java.util.Date;

public class IVGreeksImpl extends DataMessageImpl implements IVGreeks {

    private String symbol;
    private Integer locateCode;
    /**
     * Kept as the caller's Date, not a copy, so later changes to that object show up here.
     */
    private Date lastCalculation;
    private Double delta;
    private Double gamma;
    private Double vega;
    private Double rho;
    private Double theta;
    private Double bidImpliedVolatility;
    private Double askImpliedVolatility;
    private Double impliedVolatility;
    /**
     * Stored unrounded; only the getter rounds, so a value set and then read back can differ.
     */
    private Double impliedVolatilityChange;
    private Double mark;
    private Double intrinsicValue;
    private Double extrinsicValue;
    private Double previousMark;
    private Double markChange;
    private Double markChangePercent;

    @Override
    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public Integer getLocateCode() {
        return locateCode;
    }

    public void setLocateCode(Integer locateCode) {
        this.locateCode = locateCode;
    }

    @Override
    public Date getLastCalculation() {
        return lastCalculation;
    }

    public void setLastCalculation(Date lastCalculation) {
        this.lastCalculation = lastCalculation;
    }

    @Override
    public Double getDelta() {
        return delta;
    }

    public void setDelta(Double delta) {
        this.delta = delta;
    }

    @Override
    public Double getGamma() {
        return gamma;
    }

    public void setGamma(Double gamma) {
        this.gamma = gamma;
    }

    @Override
    public Double getVega() {
        return vega;
    }

    public void setVega(Double vega) {
        this.vega = vega;
    }

    @Override
    public Double getRho() {
        return rho;
    }

    public void setRho(Double rho) {
        this.rho = rho;
    }

    @Override
    public Double getTheta() {
        return theta;
    }

    public void setTheta(Double theta) {
        this.theta = theta;
    }

    @Override
    public Double getImpliedVolatility() {
        return impliedVolatility;
    }

    /**
     * No rounding is applied on set here or in any other setter; rounding happens only when the
     * change value is read.
     */
    public void setImpliedVolatility(Double impliedVolatility) {
        this.impliedVolatility = impliedVolatility;
    }

    // Rounded to five decimal places.
    @Override
    public Double getImpliedVolatilityChange() {
        // Null passes straight through; without this check, unboxing in the multiplication would
        // throw NullPointerException.
        if (impliedVolatilityChange == null) {
            return null;
        }
        // A scale of 100000 moves five decimals left of the point: 0.1234567 becomes 12345.67,
        // rounds to 12346, then divides back to 0.12346.
        double scale = Math.pow(10, 5);
        // Math.round rounds halves toward positive infinity and returns a long; dividing by the
        // double scale gives a double again. Inputs above about 9.2e13 clamp at Long.MAX_VALUE
        // before the division.
        return Math.round(impliedVolatilityChange * scale) / scale;
    }

    public void setImpliedVolatilityChange(Double impliedVolatilityChange) {
        this.impliedVolatilityChange = impliedVolatilityChange;
    }

    @Override
    public Double getBidImpliedVolatility() {
        return bidImpliedVolatility;
    }

    public void setBidImpliedVolatility(Double bidImpliedVolatility) {
        this.bidImpliedVolatility = bidImpliedVolatility;
    }

    @Override
    public Double getAskImpliedVolatility() {
        return askImpliedVolatility;
    }

    public void setAskImpliedVolatility(Double askImpliedVolatility) {
        this.askImpliedVolatility = askImpliedVolatility;
    }

    @Override
    public Double getMark() {
        return mark;
    }

    public void setMark(Double mark) {
        this.mark = mark;
    }

    @Override
    public Double getIntrinsicValue() {
        return intrinsicValue;
    }

    public void setIntrinsicValue(Double intrinsicValue) {
        this.intrinsicValue = intrinsicValue;
    }

    @Override
    public Double getExtrinsicValue() {
        return extrinsicValue;
    }

    public void setExtrinsicValue(Double extrinsicValue) {
        this.extrinsicValue = extrinsicValue;
    }

    @Override
    public Double getPreviousMark() {
        return previousMark;
    }

    public void setPreviousMark(Double previousMark) {
        this.previousMark = previousMark;
    }

    @Override
    public Double getMarkChange() {
        return markChange;
    }

    public void setMarkChange(Double markChange) {
        this.markChange = markChange;
    }

    @Override
    public Double getMarkChangePercent() {
        // Returned as stored, with no rounding, unlike the implied volatility change.
        return markChangePercent;
    }

    public void setMarkChangePercent(Double markChangePercent) {
        this.markChangePercent = markChangePercent;
    }

    @Override
    public String toString() {
        return MESSAGE_FORMAT.get(this).fmt(this);
    }

}

/*
 * Carries one set of option analytics for a symbol as a mutable bean that GenericMessageMixin maps
 * to the IV-greeks @T name. Jackson creates it with the implicit no-argument constructor and fills
 * it through the setters. Nothing here computes or checks the values: each getter returns what its
 * setter stored, and no relation between fields, such as between midIV and bidIV or askIV, is
 * enforced.
 */
package com.selvevia.streamer.client.mapper;

import com.selvevia.streamer.messages.market.DataMessage;

public class IVGreeksMsgImpl implements DataMessage {

    private String symbol;
    /**
     * A primitive int, so a message without it yields 0, while every other numeric field is boxed
     * and stays null when missing.
     */
    private int locateCode;
    /**
     * A raw Long rather than a Date, unlike the timestamps in sibling messages; this class neither
     * converts nor interprets it.
     */
    private Long lastCalculation;
    /**
     * The greeks and IV values are boxed Double, so unboxing one that the message omitted throws
     * NullPointerException; check for null first.
     */
    private Double delta;
    private Double gamma;
    private Double vega;
    private Double rho;
    private Double theta;
    private Double midIV;
    private Double midIVChange;
    private Double bidIV;
    private Double askIV;
    private Double mark;
    private Double intrinsicValue;
    private Double extrinsicValue;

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

    public Long getLastCalculation() {
        return lastCalculation;
    }

    public void setLastCalculation(Long lastCalculation) {
        this.lastCalculation = lastCalculation;
    }

    public Double getDelta() {
        return delta;
    }

    public void setDelta(Double delta) {
        this.delta = delta;
    }

    public Double getGamma() {
        return gamma;
    }

    public void setGamma(Double gamma) {
        this.gamma = gamma;
    }

    public Double getVega() {
        return vega;
    }

    public void setVega(Double vega) {
        this.vega = vega;
    }

    public Double getRho() {
        return rho;
    }

    public void setRho(Double rho) {
        this.rho = rho;
    }

    public Double getTheta() {
        return theta;
    }

    public void setTheta(Double theta) {
        this.theta = theta;
    }

    public Double getMidIV() {
        return midIV;
    }

    public void setMidIV(Double midIV) {
        this.midIV = midIV;
    }

    public Double getMidIVChange() {
        return midIVChange;
    }

    public void setMidIVChange(Double midIVChange) {
        this.midIVChange = midIVChange;
    }

    public Double getBidIV() {
        return bidIV;
    }

    public void setBidIV(Double bidIV) {
        this.bidIV = bidIV;
    }

    public Double getAskIV() {
        return askIV;
    }

    public void setAskIV(Double askIV) {
        this.askIV = askIV;
    }

    public Double getMark() {
        return mark;
    }

    public void setMark(Double mark) {
        this.mark = mark;
    }

    public Double getIntrinsicValue() {
        return intrinsicValue;
    }

    public void setIntrinsicValue(Double intrinsicValue) {
        this.intrinsicValue = intrinsicValue;
    }

    public Double getExtrinsicValue() {
        return extrinsicValue;
    }

    public void setExtrinsicValue(Double extrinsicValue) {
        this.extrinsicValue = extrinsicValue;
    }
}

// Stands in for the maker's data-cache library: the QMCI message for option greeks.
package com.selvevia.datacache.messaging.impl;

import com.selvevia.datacache.messaging.GenericDataMessage;
import com.selvevia.datacache.messaging.QmciRecord;

import java.nio.ByteBuffer;

public final class IVGreeks extends QmciRecord implements GenericDataMessage {

    public static final int MSG_TYPE = 43;

    /** The field kinds in wire order, one per getter below. */
    private static final Class<?>[] FIELDS = {String.class, Long.class, Double.class, Double.class,
            Double.class, Double.class, Double.class, Double.class, Double.class, Double.class, Double.class,
            Double.class, Double.class, Double.class, Double.class, Double.class, Double.class};

    public IVGreeks() {
        super(MSG_TYPE, FIELDS);
    }

    public IVGreeks(ByteBuffer in) {
        super(in, MSG_TYPE, FIELDS);
    }

    public String getSymbol() { return get(0); }
    public void setSymbol(String value) { set(0, value); }
    public long getLastCalculation() { return num(1).longValue(); }
    public void setLastCalculation(long value) { set(1, value); }
    public Double getDelta() { return get(2); }
    public void setDelta(Double value) { set(2, value); }
    public Double getGamma() { return get(3); }
    public void setGamma(Double value) { set(3, value); }
    public Double getVega() { return get(4); }
    public void setVega(Double value) { set(4, value); }
    public Double getRho() { return get(5); }
    public void setRho(Double value) { set(5, value); }
    public Double getTheta() { return get(6); }
    public void setTheta(Double value) { set(6, value); }
    public Double getStrikeIV() { return get(7); }
    public void setStrikeIV(Double value) { set(7, value); }
    public Double getStrikeIVChange() { return get(8); }
    public void setStrikeIVChange(Double value) { set(8, value); }
    public Double getBidIV() { return get(9); }
    public void setBidIV(Double value) { set(9, value); }
    public Double getAskIV() { return get(10); }
    public void setAskIV(Double value) { set(10, value); }
    public Double getMark() { return get(11); }
    public void setMark(Double value) { set(11, value); }
    public Double getIntrinsicValue() { return get(12); }
    public void setIntrinsicValue(Double value) { set(12, value); }
    public Double getExtrinsicValue() { return get(13); }
    public void setExtrinsicValue(Double value) { set(13, value); }
    public Double getPreviousMark() { return get(14); }
    public void setPreviousMark(Double value) { set(14, value); }
    public Double getMarkChange() { return get(15); }
    public void setMarkChange(Double value) { set(15, value); }
    public Double getMarkChangePercent() { return get(16); }
    public void setMarkChangePercent(Double value) { set(16, value); }
}

/*
 * Builds an IVGreeksImpl from one fixed-layout implied volatility and Greeks record by reading
 * each field at offset plus its IVGreeksDef constant. After a four-byte locate code, every field
 * is an eight-byte slot read with QITCHMarketdata.dec8double, except lastCalculation, which
 * QITCH.timestamp reads. Nothing is shared between calls, each call returns a new object, and src
 * must hold all 132 bytes from offset.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.IVGreeks;
import com.selvevia.streamer.messages.market.impl.IVGreeksImpl;

/**
 * Reads Implied Volatility and Greeks data
 *
 * <pre>
 * type:15 length:132 {
 *  locateCode:?, delta:?, gamma:?, vega:?, rho:?, theta:?, impliedVolatility:?,
 *  impliedVolatilityChange:?, bidImpliedVolatility:?, askImpliedVolatility:?,
 *  lastCalculation:?, mark:?, intrinsicValue:?, extrinsicValue:?,
 *  previousMark:?, markChange:?, markChangePercent:?
 * }
 * </pre>
 */
public class IVGreeksDecoder implements DataDecoder<IVGreeks> {
    public int type() {
        return IVGreeksDef.TYPEID;
    }

    @Override
    public IVGreeks decode(final byte[] src, final int offset, final int length) {
        final IVGreeksImpl out = new IVGreeksImpl();
        // The locate code takes the four bytes from 0, which is why delta begins at 4.
        out.setLocateCode(QITCHMarketdata.locatecode(src, offset + IVGreeksDef.LOCATECODE_OFFSET));
        out.setDelta(QITCHMarketdata.dec8double(src, offset + IVGreeksDef.DELTA_OFFSET));
        out.setGamma(QITCHMarketdata.dec8double(src, offset + IVGreeksDef.GAMMA_OFFSET));
        out.setVega(QITCHMarketdata.dec8double(src, offset + IVGreeksDef.VEGA_OFFSET));
        out.setRho(QITCHMarketdata.dec8double(src, offset + IVGreeksDef.RHO_OFFSET));
        out.setTheta(QITCHMarketdata.dec8double(src, offset + IVGreeksDef.THETA_OFFSET));
        out.setImpliedVolatility(QITCHMarketdata.dec8double(src, offset + IVGreeksDef.IMPLIED_VOLATILITY_OFFSET));
        out.setImpliedVolatilityChange(QITCHMarketdata.dec8double(src, offset + IVGreeksDef.IMPLIED_VOLATILITY_CHANGE_OFFSET));
        out.setBidImpliedVolatility(QITCHMarketdata.dec8double(src, offset + IVGreeksDef.BID_IMPLIED_VOLATILITY_OFFSET));
        out.setAskImpliedVolatility(QITCHMarketdata.dec8double(src, offset + IVGreeksDef.ASK_IMPLIED_VOLATILITY_OFFSET));
        // Offset 76 holds a timestamp, not a decimal; reading it with dec8double like its
        // neighbours would misread the calculation time.
        out.setLastCalculation(QITCH.timestamp(src, offset + IVGreeksDef.LAST_CALCULATION_OFFSET));
        out.setMark(QITCHMarketdata.dec8double(src, offset + IVGreeksDef.MARK_OFFSET));
        out.setIntrinsicValue(QITCHMarketdata.dec8double(src, offset + IVGreeksDef.INTRINSIC_VALUE_OFFSET));
        out.setExtrinsicValue(QITCHMarketdata.dec8double(src, offset + IVGreeksDef.EXTRINSIC_VALUE_OFFSET));
        out.setPreviousMark(QITCHMarketdata.dec8double(src, offset + IVGreeksDef.PREVIOUS_MARK_OFFSET));
        out.setMarkChange(QITCHMarketdata.dec8double(src, offset + IVGreeksDef.MARK_CHANGE_OFFSET));
        // The last slot, 124 to 132, so the percent change ends exactly at the record length.
        out.setMarkChangePercent(QITCHMarketdata.dec8double(src, offset + IVGreeksDef.MARK_CHANGE_PERCENT_OFFSET));
        return out;
    }
}

package com.selvevia.streamer.messages.marketdata.qitch;

/**
 * Interface describing offsets/length Implied Volatility and Greeks data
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
public interface IVGreeksDef {
    public static final int TYPEID = 15;

    public static final int LOCATECODE_OFFSET = 0;

    public static final int DELTA_OFFSET = 4;

    public static final int GAMMA_OFFSET = 12;

    public static final int VEGA_OFFSET = 20;

    public static final int RHO_OFFSET = 28;

    public static final int THETA_OFFSET = 36;

    public static final int IMPLIED_VOLATILITY_OFFSET = 44;

    public static final int IMPLIED_VOLATILITY_CHANGE_OFFSET = 52;

    public static final int BID_IMPLIED_VOLATILITY_OFFSET = 60;

    public static final int ASK_IMPLIED_VOLATILITY_OFFSET = 68;

    public static final int LAST_CALCULATION_OFFSET = 76;

    public static final int MARK_OFFSET = 84;

    public static final int INTRINSIC_VALUE_OFFSET = 92;

    public static final int EXTRINSIC_VALUE_OFFSET = 100;

    public static final int PREVIOUS_MARK_OFFSET = 108;

    public static final int MARK_CHANGE_OFFSET = 116;

    public static final int MARK_CHANGE_PERCENT_OFFSET = 124;

    /**
     * 4 bytes of locate code plus 16 fields of 8 bytes gives 4 + 16 * 8 = 132. Each offset is the
     * previous one plus 8, so inserting a field means moving every later offset and LENGTH.
     */
    public static final int LENGTH = 132;

}

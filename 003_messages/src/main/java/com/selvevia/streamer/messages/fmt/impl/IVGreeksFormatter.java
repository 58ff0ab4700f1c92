/*
 * Renders implied volatility and option Greek values as a fixed line of eighteen fields tagged
 * IVG: the calculation time, the symbol and fifteen numeric values.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.IVGreeks;

public class IVGreeksFormatter extends BaseFormatter<IVGreeks> {

    public IVGreeksFormatter(MessageFormat fmt) {
        super(fmt);
    }

    @Override
    public String fmt(IVGreeks val) {
        String separator = fmt.getSeparator();
        StringBuilder s = new StringBuilder();

        s.append("IVG");                                                                         // msg_type
        s.append(separator);
        // The calculation time goes through fmt.datetime, so under DefaultMessageFormat a null
        // time gives an empty field.
        s.append(fmt.datetime(val.getLastCalculation()));                                        // lastCalculation
        s.append(separator);
        // There is no locate code here, so the layout is the same for every IVGreeks
        // implementation and fields can be read by position.
        s.append(val.getSymbol());                                                               // symbol
        s.append(separator);
        // The numeric values are appended directly and not through QMDecimal, so each prints in
        // its own type's string form, and a null object value prints as null.
        s.append(val.getDelta());                                                                // delta
        s.append(separator);
        s.append(val.getGamma());                                                                // gamma
        s.append(separator);
        s.append(val.getVega());                                                                 // vega
        s.append(separator);
        s.append(val.getRho());                                                                  // rho
        s.append(separator);
        s.append(val.getTheta());                                                                // theta
        s.append(separator);
        s.append(val.getImpliedVolatility());                                                    // impliedVolatility
        s.append(separator);
        s.append(val.getImpliedVolatilityChange());                                              // impliedVolatilityChange
        s.append(separator);
        s.append(val.getBidImpliedVolatility());                                                 // bidImpliedVolatility
        s.append(separator);
        s.append(val.getAskImpliedVolatility());                                                 // askImpliedVolatility
        s.append(separator);
        s.append(val.getMark());                                                                 // mark
        s.append(separator);
        s.append(val.getIntrinsicValue());                                                       // intrinsicValue
        s.append(separator);
        s.append(val.getExtrinsicValue());                                                       // extrinsicValue
        s.append(separator);
        s.append(val.getPreviousMark());                                                         // previousMark
        s.append(separator);
        s.append(val.getMarkChange());                                                           // markChange
        s.append(separator);
        // markChangePercent is the last field and has no separator after it.
        s.append(val.getMarkChangePercent());                                                    // markChangePercent

        return s.toString();
    }
}

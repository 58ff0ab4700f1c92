/*
 * Renders derivative reference data as a line of fields tagged DI and joined by the separator,
 * with no timestamp field.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.DerivativeInfo;
import com.selvevia.streamer.messages.market.impl.DerivativeInfoImpl;

public class DerivativeInfoFormatter extends BaseFormatter<DerivativeInfo> {

    public DerivativeInfoFormatter(MessageFormat fmt) {
        super(fmt);
    }

    @Override
    public String fmt(DerivativeInfo val) {
        String separator = fmt.getSeparator();
        StringBuilder s = new StringBuilder();

        s.append("DI");                                                                         // msg_type
        s.append(separator);
        s.append(val.getSymbol());                                                              // symbol
        s.append(separator);
        //locateCode
        if (val instanceof DerivativeInfoImpl) {
            s.append(((DerivativeInfoImpl) val).getSymbolLocateCode());
            s.append(separator);
        }
        s.append(val.getRootSymbol());                                                          // rootSymbol
        s.append(separator);
        // Expiration is appended as it is and not through fmt.datetime, so its text is its own
        // type's string form and not the shared UTC pattern.
        s.append(val.getExpiration());                                                          // expiration
        s.append(separator);
        s.append(val.getOpenInterest());                                                        // openInterest
        s.append(separator);
        s.append(val.getDelivery());                                                            // delivery
        s.append(separator);
        s.append(val.getContractSize());                                                        // contractSize
        s.append(separator);
        s.append(val.getCallPutIndicator());                                                    // callPutIndicator
        s.append(separator);
        // minTickSize is the last field and has no separator after it.
        s.append(val.getMinTickSize());                                                         // minTickSize

        return s.toString();
    }
}

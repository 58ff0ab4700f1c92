/*
 * Renders a dividend as a fixed line of ten fields tagged DV. It has no locate code, so the layout
 * does not depend on the implementation class.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.Dividend;

public class DividendFormatter extends BaseFormatter<Dividend> {

    public DividendFormatter(MessageFormat fmt) {
        super(fmt);
    }

    @Override
    public String fmt(Dividend val) {
        String separator = fmt.getSeparator();
        StringBuilder s = new StringBuilder();

        s.append("DV");                                                                         // msg_type
        s.append(separator);
        // The event time and all four schedule dates go through fmt.datetime, so under
        // DefaultMessageFormat each is UTC text, or an empty field when null.
        s.append(fmt.datetime(val.getOccuredOn()));                                             // timestamp
        s.append(separator);
        // The symbol is written by its id and not by its symbol text.
        s.append(val.getSymbolId());                                                            // symbolId
        s.append(separator);
        s.append(val.getAmount());                                                              // amount
        s.append(separator);
        s.append(fmt.datetime(val.getDeclarationDate()));                                       // declarationDate
        s.append(separator);
        s.append(fmt.datetime(val.getExecutionDate()));                                         // executionDate
        s.append(separator);
        s.append(fmt.datetime(val.getRecordDate()));                                            // recordDate
        s.append(separator);
        s.append(fmt.datetime(val.getPaymentDate()));                                           // paymentDate
        s.append(separator);
        s.append(val.getPaymentType());                                                         // paymentType
        s.append(separator);
        // frequency closes the line with no separator after it.
        s.append(val.getFrequency());                                                           // frequency

        return s.toString();
    }
}

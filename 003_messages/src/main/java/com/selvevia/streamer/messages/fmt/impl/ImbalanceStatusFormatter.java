/*
 * Renders an order imbalance record as a fixed line of twelve fields tagged IS and joined by the
 * separator.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.ImbalanceStatus;

public class ImbalanceStatusFormatter extends BaseFormatter<ImbalanceStatus> {

    public ImbalanceStatusFormatter(MessageFormat fmt) {
        super(fmt);
    }

    @Override
    public String fmt(ImbalanceStatus val) {
        String separator = fmt.getSeparator();
        StringBuilder s = new StringBuilder();

        s.append("IS");                                                                         // msg_type
        s.append(separator);
        // The timestamp goes through fmt.datetime, so under DefaultMessageFormat a null value
        // becomes an empty field.
        s.append(fmt.datetime(val.getTimestamp()));                                             // timestamp
        s.append(separator);
        s.append(val.getSymbol());                                                              // symbol
        s.append(separator);
        // The locate code is read from the ImbalanceStatus interface itself, so it is always
        // written and the field count does not vary by class, unlike the alert and book
        // formatters.
        s.append(val.getLocateCode());                                                          // locateCode
        s.append(separator);
        s.append(val.getImbalanceType());                                                       // imbalanceType
        s.append(separator);
        // Prices, sizes and volumes are appended directly and not through QMDecimal, so each shows
        // in its own type's string form.
        s.append(val.getReferencePrice());                                                      // referencePrice
        s.append(separator);
        s.append(val.getSize());                                                                // size
        s.append(separator);
        s.append(val.getSide());                                                                // side
        s.append(separator);
        s.append(val.getPairedVolume());                                                        // pairedVolume
        s.append(separator);
        s.append(val.getNearIndicativePrice());                                                 // nearIndicativePrice
        s.append(separator);
        s.append(val.getFarIndicativePrice());                                                  // farIndicativePrice
        s.append(separator);
        // priceVariation is the last field and has no separator after it.
        s.append(val.getPriceVariation());                                                      // priceVariation

        return s.toString();
    }
}

/*
 * Renders a book order as a line of fields tagged BO and joined by the separator, carrying its
 * identifiers, side, update time, price, size, display flag and change type.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.BookOrder;
import com.selvevia.streamer.messages.market.impl.BookOrderImpl;

public class BookOrderFormatter extends BaseFormatter<BookOrder> {

    public BookOrderFormatter(MessageFormat fmt) {
        super(fmt);
    }

    @Override
    public String fmt(BookOrder val) {
        String separator = fmt.getSeparator();
        StringBuilder s = new StringBuilder();

        s.append("BO");                                                                              // msg_type
        s.append(separator);
        // This timestamp and lastUpdate both go through fmt.datetime, so under
        // DefaultMessageFormat each prints as UTC pattern text, or as an empty field when null.
        s.append(fmt.datetime(val.getTimestamp()));                                                  // timestamp
        s.append(separator);
        s.append(val.getSymbol());                                                                   // symbol
        s.append(separator);
        //locateCode
        if (val instanceof BookOrderImpl) {
            s.append(((BookOrderImpl) val).getLocateCode());
            s.append(separator);
        }
        // From here on, fields are appended directly with StringBuilder.append, so a null object
        // value shows as the text null and not as an empty field.
        s.append(val.getExcode());                                                                   // excode
        s.append(separator);
        s.append(val.getOrderId());                                                                  // orderId
        s.append(separator);
        s.append(val.getOrderReference());                                                           // orderReference
        s.append(separator);
        s.append(val.getMarketMakerId());                                                            // marketMakerId
        s.append(separator);
        s.append(val.getOrderSide());                                                                // orderSide
        s.append(separator);
        s.append(fmt.datetime(val.getLastUpdate()));                                                 // lastUpdate
        s.append(separator);
        s.append(val.getPrice());                                                                    // price
        s.append(separator);
        s.append(val.getSize());                                                                     // size
        s.append(separator);
        // The display flag is written as true or false.
        s.append(val.isDisplay());                                                                   // display
        s.append(separator);
        // orderChangeType closes the line with no separator after it.
        s.append(val.getOrderChangeType());                                                          // orderChangeType

        return s.toString();
    }
}

/*
 * Renders a book delete as a line of fields tagged BD, joined by the separator and carrying the
 * timestamp, the symbol, an optional locate code and the order reference.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.BookDelete;
import com.selvevia.streamer.messages.market.impl.BookDeleteImpl;

public class BookDeleteFormatter extends BaseFormatter<BookDelete> {

    public BookDeleteFormatter(MessageFormat fmt) {
        super(fmt);
    }

    @Override
    public String fmt(BookDelete val) {
        String separator = fmt.getSeparator();
        StringBuilder s = new StringBuilder();

        s.append("BD");                                                                      // msg_type
        s.append(separator);
        // The timestamp is formatted by the shared MessageFormat, so its text follows that
        // format's date pattern.
        s.append(fmt.datetime(val.getTimestamp()));                                          // timestamp
        s.append(separator);
        s.append(val.getSymbol());                                                           // symbol
        s.append(separator);
        //locateCode
        if (val instanceof BookDeleteImpl) {
            s.append(((BookDeleteImpl) val).getLocateCode());
            s.append(separator);
        }
        s.append(val.getOrderReference());                                                   // orderReference
        s.append(separator);

        return s.toString();
    }
}

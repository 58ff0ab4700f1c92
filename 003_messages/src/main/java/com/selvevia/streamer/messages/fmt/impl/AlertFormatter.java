/*
 * Renders an alert as one line of fields tagged A and joined by the separator, taking the
 * separator and the timestamp text from the shared MessageFormat.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.Alert;
import com.selvevia.streamer.messages.market.impl.AlertImpl;

public class AlertFormatter extends BaseFormatter<Alert> {

    public AlertFormatter(MessageFormat fmt) {
        super(fmt);
    }

    @Override
    public String fmt(Alert val) {
        // Under DefaultMessageFormat the separator is ", " and a null timestamp becomes an empty
        // field.
        String separator = fmt.getSeparator();
        StringBuilder s = new StringBuilder();

        s.append("A");                                                                                   // msg_type
        s.append(separator);
        s.append(fmt.datetime(val.getTimestamp()));                                                      // timestamp
        s.append(separator);
        s.append(val.getSymbol());                                                                       // symbol
        s.append(separator);
        //locateCode
        if (val instanceof AlertImpl) {
            s.append(((AlertImpl) val).getLocateCode());
            s.append(separator);
        }
        s.append(val.getInstrumentType());                                                               // instrumentType
        s.append(separator);
        s.append(val.getAlertId());                                                                      // alertId
        s.append(separator);
        // The trigger value is the last field and has no separator after it.
        s.append(val.getTriggerValue());

        return s.toString();
    }
}

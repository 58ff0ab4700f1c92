/*
 * Renders a connection close as labelled code and reason fields.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.control.ConnectionClose;
import com.selvevia.streamer.messages.fmt.MessageFormat;

public class ConnectionCloseFormatter extends BaseFormatter<ConnectionClose> {

    public ConnectionCloseFormatter(MessageFormat fmt) {
        super(fmt);
    }

    @Override
    public String fmt(ConnectionClose val) {
        String separator = fmt.getSeparator();
        StringBuilder s = new StringBuilder();

        // The label comes from ConnectionClose.class and not from the runtime class, so subclasses
        // print the same name. Under DefaultMessageFormat the output reads "class:
        // ConnectionClose, Code: 7, Reason: Idle".
        s.append("class: ");
        s.append(ConnectionClose.class.getSimpleName());
        s.append(separator);
        s.append("Code: ");
        s.append(val.getCode());
        s.append(separator);
        s.append("Reason: ");
        s.append(val.getReason());

        return s.toString();
    }
}

/*
 * Renders an exchange unsubscribe response as its status line, the code and then the reason,
 * followed by one space. The shared separator is not used.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.control.ExchangeUnsubscribeResponse;
import com.selvevia.streamer.messages.fmt.FmtUtils;
import com.selvevia.streamer.messages.fmt.MessageFormat;

public class ExchangeUnsubscribeResponseFormatter extends BaseFormatter<ExchangeUnsubscribeResponse> {

    public ExchangeUnsubscribeResponseFormatter(MessageFormat fmt) {
        super(fmt);
    }

    @Override
    public String fmt(final ExchangeUnsubscribeResponse val) {
        StringBuilder out = new StringBuilder();
        // For code 7 and reason Denied this gives "7 Denied ".
        FmtUtils.fmtstatusline(val, out);
        out.append(" ");
        return out.toString();
    }
}

/*
 * Renders an exchange subscribe response as its status line, the code and then the reason,
 * followed by one space. The shared separator is not used.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.control.ExchangeSubscribeResponse;
import com.selvevia.streamer.messages.fmt.FmtUtils;
import com.selvevia.streamer.messages.fmt.MessageFormat;

public class ExchangeSubscriptionResponseFormatter extends BaseFormatter<ExchangeSubscribeResponse> {

    public ExchangeSubscriptionResponseFormatter(MessageFormat fmt) {
        super(fmt);
    }

    @Override
    public String fmt(final ExchangeSubscribeResponse val) {
        StringBuilder out = new StringBuilder();
        // For code 7 and reason Denied this gives "7 Denied ".
        FmtUtils.fmtstatusline(val, out);
        out.append(" ");
        return out.toString();
    }
}

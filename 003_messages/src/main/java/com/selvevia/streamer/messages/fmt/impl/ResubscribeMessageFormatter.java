/*
 * Renders a ResubscribeMessage as "class: ResubscribeMessage, Timestamp: ..." with fixed ", "
 * labels. Unlike the InitialDataSent and MissedDataSent formatters, it prints no request id.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.control.ResubscribeMessage;
import com.selvevia.streamer.messages.fmt.MessageFormat;

/**
 * @exclude
 *
 */
public class ResubscribeMessageFormatter extends BaseFormatter<ResubscribeMessage> {
	public ResubscribeMessageFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(ResubscribeMessage val) {
		
		StringBuilder out = new StringBuilder();
		
		out.append("class: ");
		out.append(ResubscribeMessage.class.getSimpleName());
		out.append(", Timestamp: ");
		out.append(fmt.datetime(val.getTimestamp()));
		
		return out.toString();
	}

}

/*
 * Renders an InitialDataSent control message as one labelled, human-readable line of class name,
 * formatted timestamp and request id, with fixed ", " delimiters.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.control.InitialDataSent;
import com.selvevia.streamer.messages.fmt.MessageFormat;

/**
 * @exclude
 *
 */
public class InitialDataSentFormatter extends BaseFormatter<InitialDataSent> {
	public InitialDataSentFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(InitialDataSent val) {
		
		StringBuilder out = new StringBuilder();
		
		out.append("class: ");
		// The name comes from the class literal, not from val.getClass(), so a subclass instance
		// still prints as InitialDataSent.
		out.append(InitialDataSent.class.getSimpleName());
		out.append(", Timestamp: ");
		out.append(fmt.datetime(val.getTimestamp()));
		out.append(", RequestId: ");
		out.append(val.getRequestId());
		
		return out.toString();
	}

}

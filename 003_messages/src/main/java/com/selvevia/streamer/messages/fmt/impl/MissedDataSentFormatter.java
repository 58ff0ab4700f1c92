/*
 * Renders a MissedDataSent control message as "class: MissedDataSent, Timestamp: ..., RequestId:
 * ..." using fixed ", " delimiters rather than the configured separator.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.control.MissedDataSent;
import com.selvevia.streamer.messages.fmt.MessageFormat;

/**
 * @exclude
 *
 */
public class MissedDataSentFormatter extends BaseFormatter<MissedDataSent> {
	public MissedDataSentFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(MissedDataSent val) {
		
		StringBuilder out = new StringBuilder();
		
		out.append("class: ");
		// The name is taken from the class literal, so it does not vary with val's runtime class.
		out.append(MissedDataSent.class.getSimpleName());
		out.append(", Timestamp: ");
		out.append(fmt.datetime(val.getTimestamp()));
		out.append(", RequestId: ");
		out.append(val.getRequestId());
		
		return out.toString();
	}

}

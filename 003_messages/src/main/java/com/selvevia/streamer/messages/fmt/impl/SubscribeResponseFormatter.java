/*
 * Renders a SubscribeResponse as the FmtUtils status line, then the entitlements, then the invalid
 * and rejected symbol lists. Each list is introduced by a spaced upper-case label.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.control.SubscribeResponse;
import com.selvevia.streamer.messages.fmt.FmtUtils;
import com.selvevia.streamer.messages.fmt.MessageFormat;

/**
 * @exclude
 *
 */
public class SubscribeResponseFormatter extends BaseFormatter<SubscribeResponse> {
	public SubscribeResponseFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(final SubscribeResponse val) {

		final StringBuilder out = new StringBuilder();

		// generic response data
		FmtUtils.fmtstatusline(val, out);

		// subscribe specific data
		out.append(" ");
		// Entitlements follow a single space that sets them apart from the status line.
		FmtUtils.fmtentitlements(val.getEntitlements(), out);

		// The labels carry spaces on both sides, so the sections stay apart whatever the list
		// formatters write.
		out.append(" INVALID ");
		FmtUtils.fmtlist(val.getInvalidSymbols(), out);
		
		out.append(" REJECTED ");
		FmtUtils.fmtlist(val.getRejectedSymbols(), out);
		
		return out.toString();
	}

}

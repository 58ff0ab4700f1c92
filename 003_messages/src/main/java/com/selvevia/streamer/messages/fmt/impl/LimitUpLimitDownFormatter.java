/*
 * Writes a LimitUpLimitDown message tagged "LULD" through a chained FormattedStringBuilder. This
 * method does not read fmt's separator, leaving the layout to that builder.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.LimitUpLimitDown;

/**
 * @exclude
 *
 */
public class LimitUpLimitDownFormatter extends BaseFormatter<LimitUpLimitDown> {
	public LimitUpLimitDownFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(final LimitUpLimitDown val) {

		FormattedStringBuilder s = new FormattedStringBuilder();

		// The call order here is the output order: symbol, locate code, effective time via
		// appendDate, lower and upper limits, then the bid and ask not-executable flags.
		s.append("LULD")
		.append(val.getSymbol())
		.append(val.getLocateCode())
		.appendDate(val.getEffectiveTime())
		.append(val.getLowerLimit())
		.append(val.getUpperLimit())
		.append(val.isBidNotExecutable())
		.append(val.isAskNotExecutable());

		return s.toString();

	}
}

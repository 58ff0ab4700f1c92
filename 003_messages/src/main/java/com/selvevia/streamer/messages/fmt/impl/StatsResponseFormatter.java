/*
 * Renders a StatsResponse as the shared FmtUtils status line followed by seven ", label: value"
 * pairs of symbol, exchange and connection counts.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.control.StatsResponse;
import com.selvevia.streamer.messages.fmt.FmtUtils;
import com.selvevia.streamer.messages.fmt.MessageFormat;

/**
 * @exclude
 *
 */
public class StatsResponseFormatter extends BaseFormatter<StatsResponse> {
	public StatsResponseFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(final StatsResponse val) {

		// The status line is written first. Every label below starts with ", " and so relies on
		// text already preceding it.
		final StringBuilder out = new StringBuilder();

		// generic response data
		FmtUtils.fmtstatusline(val, out);

		// stats specific data
		out.append(", number of available l1 symbols: ").append(val.getNumberOfAvailableSymbolsL1());
		// Each count is appended with StringBuilder's default rendering. The available counts come
		// before the subscribed and open ones.
		out.append(", number of available l2 symbols: ").append(val.getNumberOfAvailableSymbolsL2());
		out.append(", number of available connections: ").append(val.getNumberOfAvailableConnections());
		out.append(", number of subscribed l1 symbols: ").append(val.getNumberOfSubscribedSymbolsL1());
		out.append(", number of subscribed l2 symbols: ").append(val.getNumberOfSubscribedSymbolsL2());
		out.append(", number of subscribed exchange: ").append(val.getNumberOfSubscribedExchanges());
		out.append(", number of open connections: ").append(val.getNumberOfOpenedConnections());

		return out.toString();
	}

}

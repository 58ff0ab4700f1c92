/*
 * Serialises a market-maker quote into one line tagged "MMQ". Fields are joined with the
 * MessageFormat separator, the timestamp is rendered with fmt.datetime and both sizes with
 * fmt.QMDecimal.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.MMQuote;
import com.selvevia.streamer.messages.market.impl.MMQuoteImpl;

/**
 * @exclude
 *
 */
public class MMQuoteFormatter extends BaseFormatter<MMQuote> {
	public MMQuoteFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(MMQuote val) {

		String separator = fmt.getSeparator();

		StringBuilder s = new StringBuilder();

		s.append("MMQ");
		s.append(separator);

		s.append(fmt.datetime(val.getTimestamp()));
		s.append(separator);

		s.append(val.getSymbol());
		s.append(separator);

		// Only MMQuoteImpl carries a locate code, so an MMQuoteImpl yields 13 fields and any other
		// MMQuote 12, shifting every following column.
		if (val instanceof MMQuoteImpl) {
			s.append(((MMQuoteImpl) val).getLocateCode());
			s.append(separator);
		}

		s.append(val.getBidPrice());
		s.append(separator);

		s.append(fmt.QMDecimal(val.getBidSize()));
		s.append(separator);

		s.append(val.getBidChange());
		s.append(separator);

		s.append(val.getAskPrice());
		s.append(separator);

		s.append(fmt.QMDecimal(val.getAskSize()));
		s.append(separator);

		s.append(val.getAskChange());
		s.append(separator);

		// Indicator, market maker id and shares per size unit come after the bid and ask groups.
		// Shares per size unit ends the line with no separator.
		s.append(val.getIndicator());
		s.append(separator);

		s.append(val.getMarketMakerId());
		s.append(separator);

		s.append(val.getSharesPerSizeUnit());

		return s.toString();

	}

}

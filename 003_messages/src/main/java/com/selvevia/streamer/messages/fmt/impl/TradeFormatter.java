/*
 * Renders a Trade as one separator-delimited text line tagged "T". The fields appear in a fixed
 * order, and timestamp and size are converted through the MessageFormat supplied at construction.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.Trade;
import com.selvevia.streamer.messages.market.impl.TradeImpl;

public class TradeFormatter extends BaseFormatter<Trade> {

	public TradeFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(Trade val) {

		final String separator = fmt.getSeparator();
		
		final StringBuilder s = new StringBuilder();
		
		s.append("T").append(separator)
		 .append(fmt.datetime(val.getTimestamp())).append(separator)
    .append(val.getSymbol()).append(separator)
		 .append(val.getExcode()).append(separator);
		
		// The locate code column exists only for TradeImpl values. Other Trade implementations
		// omit it, so a reader cannot find later fields by a fixed column index without knowing
		// the type.
		if (val instanceof TradeImpl) {
			s.append(((TradeImpl) val).getLocateCode()).append(separator);
		}

		s.append(val.getSequenceNumber()).append(separator)
		 .append(val.getMatchId()).append(separator)
		 .append(val.getPrice()).append(separator)
		 .append(fmt.QMDecimal(val.getSize())).append(separator)
		 .append(val.getTick()).append(separator)
		 .append(val.getIndicator()).append(separator)
		 .append(val.getRangeIndicator()).append(separator)
		 .append(val.getSellerId()).append(separator)
		 .append(val.getBuyerId()).append(separator)
		 .append(val.getAccumulatedVolume()).append(separator)
		 .append(val.getVWAP());
		
		return s.toString();
	}
}

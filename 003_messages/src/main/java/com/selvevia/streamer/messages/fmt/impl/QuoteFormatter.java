/*
 * Serialises a Quote into a line tagged "Q"; the class is package-private. Indicator and shares
 * per size unit come first, followed by a bid group and an ask group, each of price, size,
 * exchange code and condition.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.Quote;
import com.selvevia.streamer.messages.market.impl.QuoteImpl;

/**
 * @exclude
 *
 */
class QuoteFormatter extends BaseFormatter<Quote> {
	public QuoteFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(Quote val) {
		
		String separator = fmt.getSeparator();
		
		StringBuilder s = new StringBuilder();
		
		s.append("Q");
		s.append(separator);
		
		s.append(fmt.datetime(val.getTimestamp()));
		s.append(separator);
		
		s.append(val.getSymbol());
		s.append(separator);
		
		// The locate code column exists only for QuoteImpl, giving 14 fields rather than 13.
		if (val instanceof QuoteImpl) {
			s.append(((QuoteImpl) val).getLocateCode());
			s.append(separator);
		}
		
		s.append(val.getIndicator());
		s.append(separator);
		
		s.append(val.getSharesPerSizeUnit());
		s.append(separator);
		
		s.append(val.getBidPrice());
		s.append(separator);
		
		// Sizes use fmt.QMDecimal, while prices, codes and conditions use StringBuilder's default
		// rendering.
		s.append(fmt.QMDecimal(val.getBidSize()));
		s.append(separator);
		
		s.append(val.getBidExcode());
		s.append(separator);
		
		s.append(val.getBidCondition());
		s.append(separator);
		
		s.append(val.getAskPrice());
		s.append(separator);
		
		s.append(fmt.QMDecimal(val.getAskSize()));
		s.append(separator);
		
		s.append(val.getAskExcode());
		s.append(separator);
		
		// Ask condition ends the line with no separator.
		s.append(val.getAskCondition());
		
		return s.toString();
		
	}

	
}

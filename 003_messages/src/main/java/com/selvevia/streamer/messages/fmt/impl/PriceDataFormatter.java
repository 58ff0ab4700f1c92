/*
 * Serialises a PriceData snapshot into one line tagged "P"; the class is package-private. Fields
 * run from last trade and session figures, through accumulated and average prices, to pre-market
 * and post-market groups, then exchange code and currency. Times use fmt.datetime, sizes and
 * volumes use fmt.QMDecimal, and prices and flags use StringBuilder's default rendering.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.PriceData;
import com.selvevia.streamer.messages.market.impl.PriceDataImpl;

/**
 * @exclude
 *
 */
class PriceDataFormatter extends BaseFormatter<PriceData> {
	public PriceDataFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(PriceData val) {
		
		String separator = fmt.getSeparator();
		
		StringBuilder s = new StringBuilder();
		
		s.append("P");
		s.append(separator);
		
		s.append(fmt.datetime(val.getTimestamp()));
		s.append(separator);
		
		s.append(val.getSymbol());
		s.append(separator);
		
		// A PriceDataImpl adds the locate code column, giving 35 fields instead of 34, counting
		// the "P" tag, timestamp and symbol.
		if (val instanceof PriceDataImpl) {
			s.append(((PriceDataImpl) val).getLocateCode());
			s.append(separator);
		}
		
		s.append(val.getLast());
		s.append(separator);
		
		s.append(fmt.QMDecimal(val.getLastTradeSize()));
		s.append(separator);
		
		s.append(val.getChange());
		s.append(separator);
		
		s.append(val.getPercentChange());
		s.append(separator);
		
		s.append(val.getTick());
		s.append(separator);
		
		s.append(val.getTradeCount());
		s.append(separator);
		
		s.append(val.getClose());
		s.append(separator);
		
		s.append(val.getPreviousClose());
		s.append(separator);
		
		s.append(val.getOpen());
		s.append(separator);
		
		s.append(val.getHigh());
		s.append(separator);
		
		// isAnnualHigh and isAnnualLow append as "true" or "false", each placed right after the
		// high or low it qualifies.
		s.append(val.isAnnualHigh());
		s.append(separator);
		
		s.append(val.getLow());
		s.append(separator);
		
		s.append(val.isAnnualLow());
		s.append(separator);
		
		s.append(fmt.datetime(val.getLastTradeTime()));
		s.append(separator);
		
		s.append(val.getAccumulatedPrice());
		s.append(separator);
		
		s.append(fmt.QMDecimal(val.getAccumulatedVolume()));
		s.append(separator);
		
		s.append(val.getAccumulatedTradeValue());
		s.append(separator);
		
		s.append(val.getTWAP());
		s.append(separator);
		
		s.append(val.getVWAP());
		s.append(separator);
		
		// The pre-market group is trade time, last, volume, change and percent change. The
		// post-market group below repeats this order.
		s.append(fmt.datetime(val.getPreMarketTradeTime()));
		s.append(separator);
		
		s.append(val.getPreMarketLast());
		s.append(separator);
		
		s.append(fmt.QMDecimal(val.getPreMarketVolume()));
		s.append(separator);
		
		s.append(val.getPreMarketChange());
		s.append(separator);
		
		s.append(val.getPreMarketPercentChange());
		s.append(separator);
		
		s.append(fmt.datetime(val.getPostMarketTradeTime()));
		s.append(separator);
		
		s.append(val.getPostMarketLast());
		s.append(separator);
		
		s.append(fmt.QMDecimal(val.getPostMarketVolume()));
		s.append(separator);
		
		s.append(val.getPostMarketChange());
		s.append(separator);
		
		s.append(val.getPostMarketPercentChange());
		s.append(separator);
		
		s.append(val.getLastTradeExcode());
		s.append(separator);

		// Currency id ends the line without a trailing separator.
		s.append(val.getCurrencyID());
		
		return s.toString();
		
	}
	
}

/*
 * Writes a LastSale as one line tagged "LS" with ten separator-delimited fields, taking the
 * separator from the MessageFormat held by BaseFormatter.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.LastSale;

/**
 * @exclude
 *
 */
public class LastSaleFormatter extends BaseFormatter<LastSale> {
	public LastSaleFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(LastSale val) {
		
		String separator = fmt.getSeparator();
		
		StringBuilder s = new StringBuilder();
		
		s.append("LS");
		s.append(separator);
		
		s.append(fmt.datetime(val.getTimestamp()));
		s.append(separator);
		
		s.append(val.getSymbol());
		s.append(separator);
		
		// The locate code is read from the LastSale interface itself rather than from an Impl
		// cast, so this column is present for every implementation.
		s.append(val.getLocateCode());
		s.append(separator);
		
		s.append(val.getLast());
		s.append(separator);
		
		s.append(val.getChange());
		s.append(separator);
		
		s.append(val.getPercentChange());
		s.append(separator);
		
		// Accumulated volume is appended raw, not through fmt.QMDecimal.
		s.append(val.getAccumulatedVolume());
		s.append(separator);
		
		s.append(val.getTick());
		s.append(separator);
		
		s.append(val.getLastTradeExcode());
		
		return s.toString();
		
	}
	
}

/*
 * Serialises an Interval bar into one separator-delimited line tagged "I". The separator and the
 * date and decimal renderers come from the MessageFormat held by BaseFormatter, and the field
 * order is fixed, so readers of the line depend on it.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.Interval;
import com.selvevia.streamer.messages.market.impl.IntervalImpl;

/**
 * @exclude
 *
 */
public class IntervalFormatter extends BaseFormatter<Interval> {
	public IntervalFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(Interval val) {
		
		String separator = fmt.getSeparator();
		
		StringBuilder s = new StringBuilder();
		
		s.append("I");
		s.append(separator);
		
		s.append(fmt.datetime(val.getTimestamp()));
		s.append(separator);
		
		s.append(val.getSymbol());
		s.append(separator);
		
		// The locate code column exists only for IntervalImpl instances, so an IntervalImpl yields
		// 14 fields and any other Interval yields 13, with every later column shifted by one.
		if (val instanceof IntervalImpl) {
			s.append(((IntervalImpl) val).getLocateCode());
			s.append(separator);
		}
		
		s.append(val.getLast());
		s.append(separator);
		
		s.append(fmt.datetime(val.getLastTime()));
		s.append(separator);
		
		s.append(val.getOpen());
		s.append(separator);
		
		s.append(fmt.datetime(val.getOpenTime()));
		s.append(separator);
		
		s.append(val.getHigh());
		s.append(separator);
		
		s.append(val.getLow());
		s.append(separator);
		
		s.append(fmt.datetime(val.getStartTime()));
		s.append(separator);
		
		s.append(val.getTradeValue());
		s.append(separator);
		
		// Volume goes through fmt.QMDecimal, while prices and trade value use StringBuilder's
		// default rendering.
		s.append(fmt.QMDecimal(val.getVolume()));
		s.append(separator);
		
		// VWAP is the last field, so no separator follows it.
		s.append(val.getVWAP());
		
		return s.toString();
		
	}

}

/*
 * Renders a SymbolStatus as one separator-delimited text line starting with the tag "SS". It uses
 * the separator and date formatting of the MessageFormat passed to the constructor.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.SymbolStatus;
import com.selvevia.streamer.messages.market.impl.SymbolStatusImpl;

public class SymbolStatusFormatter extends BaseFormatter<SymbolStatus> {

	public SymbolStatusFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(SymbolStatus val) {

		final String separator = fmt.getSeparator();
		
		final StringBuilder s = new StringBuilder();
		
		s.append("SS")
		 .append(separator)
		 .append(val.getSymbol())
		 .append(separator);
		
		// Only SymbolStatusImpl instances add a locate code column. Any other implementation
		// yields one field fewer, so every later column shifts left by one.
		if (val instanceof SymbolStatusImpl) {
			s.append(((SymbolStatusImpl) val).getLocateCode()).append(separator);
		}
		
		s.append(val.getHaltStatus())
				 .append(separator)
				 .append(val.getHaltIndicator())
				 .append(separator)
				 .append(val.getRegSHOStatus())
				 .append(separator)
				 .append(val.getClosingCalculatedPrice())
				 .append(separator)
				 .append(fmt.datetime(val.getEffectiveTime()))
				 .append(separator)
				 .append(fmt.datetime(val.getOpeningTime()))
				 .append(separator)
				 .append(val.getNote());

		return s.toString();
	}
}

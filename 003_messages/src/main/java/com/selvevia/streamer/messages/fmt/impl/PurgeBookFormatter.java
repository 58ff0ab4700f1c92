/*
 * Writes a PurgeBook as "PB", the symbol and, for PurgeBookImpl only, the locate code, each
 * followed by the MessageFormat separator. No timestamp is written.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.PurgeBook;
import com.selvevia.streamer.messages.market.impl.PurgeBookImpl;

/**
 * @exclude
 *
 */
public class PurgeBookFormatter extends BaseFormatter<PurgeBook> {
	public PurgeBookFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(PurgeBook val) {
		
		String separator = fmt.getSeparator();
		
		StringBuilder s = new StringBuilder();
		
		s.append("PB");
		s.append(separator);

		s.append(val.getSymbol());
		s.append(separator);
		
		// With a separator of |, this gives "PB|XYZ|" for a plain PurgeBook and "PB|XYZ|7|" for a
		// PurgeBookImpl whose locate code is 7.
		if (val instanceof PurgeBookImpl) {
			s.append(((PurgeBookImpl) val).getLocateCode());
			s.append(separator);
		}
	
		return s.toString();
		
	}
	
}

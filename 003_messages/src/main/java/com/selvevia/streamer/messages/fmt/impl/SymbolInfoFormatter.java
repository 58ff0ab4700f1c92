/*
 * Serialises SymbolInfo data into a line tagged "SI": symbol, optional locate code, exchange code,
 * instrument type, currency, halt status and indicator, RegSHO status, pqe, caveat emptor, then
 * board lot size. No timestamp is written, and the separator is the only part of the MessageFormat
 * used.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.SymbolInfo;
import com.selvevia.streamer.messages.market.impl.SymbolInfoImpl;

/**
 * @exclude
 *
 */
public class SymbolInfoFormatter extends BaseFormatter<SymbolInfo> {
	public SymbolInfoFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(SymbolInfo val) {

		String separator = fmt.getSeparator();

		StringBuilder s = new StringBuilder();

		s.append("SI");
		s.append(separator);

		s.append(val.getSymbol());
		s.append(separator);

		// Only SymbolInfoImpl adds the locate code, giving 12 fields rather than 11 and shifting
		// every later column.
		if (val instanceof SymbolInfoImpl) {
			s.append(((SymbolInfoImpl) val).getLocateCode());
			s.append(separator);
		}

		s.append(val.getExcode());
		s.append(separator);

		s.append(val.getInstrumentType());
		s.append(separator);

		s.append(val.getCurrencyId());
		s.append(separator);

		s.append(val.getHaltStatus());
		s.append(separator);

		s.append(val.getHaltIndicator());
		s.append(separator);

		s.append(val.getRegSHOStatus());
		s.append(separator);

		s.append(val.getPqe());
		s.append(separator);

		s.append(val.getCaveatEmptor());
		s.append(separator);

		// Board lot size is the last field, so no separator follows it.
		s.append(val.getBoardLotSize());

		return s.toString();

	}

}

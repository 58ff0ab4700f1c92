/*
 * Serialises a NethousePosition into a line tagged "NHP": timestamp, symbol, optional locate code
 * and market maker id, then a buy block and a matching sell block. Only the timestamp passes
 * through a MessageFormat renderer. Counts, values and volumes use StringBuilder's default
 * rendering.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.market.NethousePosition;
import com.selvevia.streamer.messages.market.impl.NethousePositionImpl;

/**
 * @exclude
 *
 */
public class NethousePositionFormatter extends BaseFormatter<NethousePosition> {
	public NethousePositionFormatter(MessageFormat fmt) {
		super(fmt);
	}

	@Override
	public String fmt(NethousePosition val) {
		
		String separator = fmt.getSeparator();
		
		StringBuilder s = new StringBuilder();
		
		s.append("NHP");
		s.append(separator);
		
		s.append(fmt.datetime(val.getTimestamp()));
		s.append(separator);
		
		s.append(val.getSymbol());
		s.append(separator);
		
		// The locate code column appears only for NethousePositionImpl, giving 17 fields instead
		// of 16.
		if (val instanceof NethousePositionImpl) {
			s.append(((NethousePositionImpl) val).getLocateCode());
			s.append(separator);
		}
		
		s.append(val.getMarketMakerId());
		s.append(separator);
		
		// The six buy fields run value, volume, block transactions, transactions, block value,
		// block volume. The sell fields starting at getSellValue repeat this exact order.
		s.append(val.getBuyValue());
		s.append(separator);
		
		s.append(val.getBuyVolume());
		s.append(separator);
		
		s.append(val.getBuyBlockTransactions());
		s.append(separator);
		
		s.append(val.getBuyTransactions());
		s.append(separator);
		
		s.append(val.getBuyBlockValue());
		s.append(separator);
		
		s.append(val.getBuyBlockVolume());
		s.append(separator);
		
		s.append(val.getSellValue());
		s.append(separator);
		
		s.append(val.getSellVolume());
		s.append(separator);
		
		s.append(val.getSellBlockTransactions());
		s.append(separator);
		
		s.append(val.getSellTransactions());
		s.append(separator);
		
		s.append(val.getSellBlockValue());
		s.append(separator);
		
		// Sell block volume is the final field, so no separator follows it.
		s.append(val.getSellBlockVolume());
		
		return s.toString();
		
	}
	
}

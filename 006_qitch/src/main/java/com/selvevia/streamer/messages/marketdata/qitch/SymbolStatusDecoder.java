/*
 * Decodes a symbol status record into a new SymbolStatusImpl by reading each field at offset plus
 * its SymbolStatusDef position. It keeps no state, and type() returns 11.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.SymbolStatus;
import com.selvevia.streamer.messages.market.impl.SymbolStatusImpl;

public class SymbolStatusDecoder implements DataDecoder<SymbolStatus>
{
	public int type()
	{
		return SymbolStatusDef.TYPEID;
	}
	
	@Override
	public SymbolStatus decode(byte[] src, int offset, int length)
	{
		SymbolStatusImpl out = new SymbolStatusImpl();
		
		out.setLocateCode(QITCHMarketdata.locatecode(src, offset + SymbolStatusDef.LOCATE_CODE_OFFSET));
		out.setHaltStatus(QITCH.sbyte(src, offset + SymbolStatusDef.HALTSTATUS_OFFSET));
		out.setHaltIndicator(QITCH.sbyte(src, offset + SymbolStatusDef.HALTINDICATOR_OFFSET));
		out.setRegSHOStatus(QITCH.asciichar(src, offset + SymbolStatusDef.REGSHOSTATUS_OFFSET));
		// The closing price is a dec8 value in bytes 7 to 14, and the two timestamps follow it at
		// bytes 15 and 23.
		out.setClosingCalculatedPrice(QITCHMarketdata.dec8double(src, offset + SymbolStatusDef.CLOSINGPRICE_OFFSET));
		out.setEffectiveTime(QITCH.timestamp(src, offset + SymbolStatusDef.EFFECTIVETIME_OFFSET));
		out.setOpeningTime(QITCH.timestamp(src, offset + SymbolStatusDef.OPENINGTIME_OFFSET));
		// The note is read from byte 31 as a 50-character ASCII field, so it ends at byte 81, the
		// record's LENGTH.
		out.setNote(QITCH.note(src, offset + SymbolStatusDef.NOTE_OFFSET));	
		
		return out;
	}

}

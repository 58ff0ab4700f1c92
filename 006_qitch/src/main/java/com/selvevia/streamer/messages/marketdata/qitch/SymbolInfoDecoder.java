/*
 * Builds a SymbolInfo from one fixed-layout record by reading each field at the record's start
 * offset plus its byte position in SymbolInfoDef. The decoder holds no state and fills a new
 * SymbolInfoImpl on each call, and type() returns the record's type id, 10.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.SymbolInfo;
import com.selvevia.streamer.messages.market.impl.SymbolInfoImpl;

public class SymbolInfoDecoder implements DataDecoder<SymbolInfo>
{
	public int type()
	{
		return SymbolInfoDef.TYPEID;
	}
	
	@Override
	public SymbolInfo decode(byte[] src, int offset, int length)
	{
		SymbolInfoImpl out = new SymbolInfoImpl();
		
		// The symbol starts at byte 0, and the locate code follows at byte 26.
		out.setSymbol(QITCH.symbol(src, offset + SymbolInfoDef.SYMBOL_OFFSET));
		out.setLocateCode(QITCHMarketdata.locatecode(src, offset + SymbolInfoDef.LOCATECODE_OFFSET));
		out.setExcode(QITCHMarketdata.excode(src, offset + SymbolInfoDef.EXCODE_OFFSET));
		out.setInstrumenttype(QITCHMarketdata.instrumenttype(src, offset + SymbolInfoDef.INSTRUMENTTYPE_OFFSET));
		out.setCurrencyId(QITCHMarketdata.currencyid(src, offset + SymbolInfoDef.CURRENCYID_OFFSET));
		out.setHaltStatus(QITCH.sbyte(src, offset + SymbolInfoDef.HALTSTATUS_OFFSET));
		out.setHaltIndicator(QITCH.sbyte(src, offset + SymbolInfoDef.HALTINDICATOR_OFFSET));
		out.setRegSHOStatus(QITCH.asciichar(src, offset + SymbolInfoDef.REGSHOSTATUS_OFFSET));
		// Both flag bytes become true only when they are strictly positive, so 1 gives true while
		// 0 or a negative byte gives false.
		out.setPqe(QITCH.sbyte(src, offset + SymbolInfoDef.PQE_OFFSET) > 0);
		out.setCaveatEmptor(QITCH.sbyte(src, offset + SymbolInfoDef.CAVEATEMPTOR_OFFSET) > 0);
		// The board lot size fills bytes 44 to 47, the last four of the 48-byte record.
		out.setBoardLotSize(QITCH.int32(src, offset + SymbolInfoDef.BOARDLOTSIZE_OFFSET));

		return out;
	}

}

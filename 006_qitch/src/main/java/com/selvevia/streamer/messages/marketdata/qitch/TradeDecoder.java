/*
 * Decodes a trade record into a new TradeImpl by reading each field at offset plus its TradeDef
 * position. Prices, VWAP and size are converted from dec8 to doubles. The flags word is kept raw
 * so that callers can test it with the TradeDef.Flags helpers.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.Trade;
import com.selvevia.streamer.messages.market.impl.TradeImpl;

public class TradeDecoder implements DataDecoder<Trade>
{
	public int type()
	{
		return TradeDef.TYPEID;
	}
	
	@Override
	public Trade decode(byte[] src, int offset, int length)
	{
		TradeImpl out = new TradeImpl();
		
		out.setTimestamp(QITCH.timestamp(src, offset + TradeDef.TIMESTAMP_OFFSET));
		out.setLocateCode(QITCHMarketdata.locatecode(src, offset + TradeDef.SYMBOL_OFFSET));
		out.setPrice(QITCHMarketdata.dec8double(src, offset + TradeDef.PRICE_OFFSET));
		// Size comes from the dec8 field at byte 72 rather than the compressed size at byte 20,
		// which this method does not read.
		out.setSize(QITCHMarketdata.dec8double(src, offset + TradeDef.DECIMALSIZE_OFFSET));

		out.setIndicator(QITCH.asciichar(src, offset + TradeDef.INDICATOR_OFFSET));
		out.setTick(QITCHMarketdata.tick(src, offset + TradeDef.TICK_OFFSET));
	
		out.setAccumulatedVolume(QITCH.int64(src, offset + TradeDef.ACCUMULATEDVOLUME_OFFSET));
		// The sequence number is read as an unsigned 32-bit value.
		out.setSequenceNumber(QITCH.uint32(src, offset + TradeDef.SEQUENCENUMBER_OFFSET));
		// The raw flag bits are kept as they are, and for example 0x110000 makes both isATrade and
		// isOpen true.
		out.setFlags(QITCH.int32(src, offset + TradeDef.FLAGS_OFFSET));
		out.setBuyerId(QITCHMarketdata.mmid(src, offset + TradeDef.BUYERMMID_OFFSET));
		out.setSellerId(QITCHMarketdata.mmid(src, offset + TradeDef.SELLERMMID_OFFSET));
		out.setRangeIndicator(QITCHMarketdata.rangeindicator(src, offset + TradeDef.RANGEINDICATOR_OFFSET));

		// The match id is an int64 in bytes 51 to 58, and VWAP starts right after it at byte 59.
		out.setMatchId(QITCH.int64(src, offset + TradeDef.MATCHID_OFFSET));
		out.setVWAP(QITCHMarketdata.dec8double(src, offset + TradeDef.VWAP_OFFSET));
		out.setExcode(QITCHMarketdata.excode(src, offset + TradeDef.EXCODE_OFFSET));
		
		return out;
	}

}

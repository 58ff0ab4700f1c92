/*
 * Builds a new MMQuoteImpl from one market-maker quote message of type 7, reading each field at a
 * fixed MMQuoteDef offset added to the caller's offset. Prices, sizes and changes go through
 * QITCHMarketdata.dec8double, the symbol and market maker id through its locatecode and mmid
 * readers, and the timestamp, indicator and shares per size unit through QITCH directly.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.MMQuote;
import com.selvevia.streamer.messages.market.impl.MMQuoteImpl;

public class MMQuoteDecoder implements DataDecoder<MMQuote>
{
  public int type()
  {
    return MMQuoteDef.TYPEID;
  }

  @Override
  public MMQuote decode(byte[] src, int offset, int length)
  {
    // Sizes are read from the eight-byte decimal fields at 61 and 69, not from the four-byte
    // fields at 20 and 32.
    final MMQuoteImpl out = new MMQuoteImpl();

    // Timestamp
    out.setTimestamp(QITCH.timestamp(src, offset + MMQuoteDef.TIMESTAMP_OFFSET));

    // Symbol (required)
    out.setLocateCode(QITCHMarketdata.locatecode(src, offset + MMQuoteDef.SYMBOL_OFFSET));

    // Bid Price
    out.setBidPrice(QITCHMarketdata.dec8double(src, offset + MMQuoteDef.BIDPRICE_OFFSET));

    // Bid Size
    out.setBidSize(QITCHMarketdata.dec8double(src, offset + MMQuoteDef.DECIMALBIDSIZE_OFFSET));

    // Ask Price
    out.setAskPrice(QITCHMarketdata.dec8double(src, offset + MMQuoteDef.ASKPRICE_OFFSET));

    // Ask Size
    out.setAskSize(QITCHMarketdata.dec8double(src, offset + MMQuoteDef.DECIMALASKSIZE_OFFSET));

    // Market Maker ID (required)
    out.setMarketMakerId(QITCHMarketdata.mmid(src, offset + MMQuoteDef.MMID_OFFSET));

    // Indicator (required)
    out.setIndicator(QITCH.asciichar(src, offset + MMQuoteDef.INDICATOR_OFFSET));

    // Bid Change
    out.setBidChange(QITCHMarketdata.dec8double(src, offset + MMQuoteDef.BIDCHANGE_OFFSET));

    // Ask Change
    out.setAskChange(QITCHMarketdata.dec8double(src, offset + MMQuoteDef.ASKCHANGE_OFFSET));

    // Shares Per Size Unit
    out.setSharesPerSizeUnit(QITCH.int32(src, offset + MMQuoteDef.SHARESPERSIZEUNIT_OFFSET));

    return out;
  }
}

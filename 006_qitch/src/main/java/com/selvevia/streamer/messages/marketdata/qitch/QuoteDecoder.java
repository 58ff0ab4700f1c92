/*
 * Builds a new QuoteImpl from one quote message of type 1: each field is read at its QuoteDef
 * offset past the caller's offset, with prices and sizes going through QITCHMarketdata.dec8double,
 * exchange codes as five-byte ascii strings, conditions and the indicator as single ascii chars,
 * and shares per size unit through QITCH.int32.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.Quote;
import com.selvevia.streamer.messages.market.impl.QuoteImpl;

public class QuoteDecoder implements DataDecoder<Quote>
{
  public int type()
  {
    return QuoteDef.TYPEID;
  }

  @Override
  public Quote decode(byte[] src, int offset, int length)
  {
    // Each read uses its own offset, so the reads need not follow layout order; symbol at 8 is
    // read before timestamp at 0. Sizes come from the decimal fields at 53 and 61, not the
    // four-byte ones at 26 and 44.
    final QuoteImpl out = new QuoteImpl();

    // Symbol (required)
    out.setLocateCode(QITCHMarketdata.locatecode(src, offset + QuoteDef.SYMBOL_OFFSET));

    // Timestamp
    out.setTimestamp(QITCH.timestamp(src, offset + QuoteDef.TIMESTAMP_OFFSET));

    // Ask Condition
    out.setAskCondition(QITCH.asciichar(src, offset + QuoteDef.ASKCONDITION_OFFSET));

    // Ask Exchange Code (required)
    out.setAskExcode(QITCHMarketdata.excode(src, offset + QuoteDef.ASKEXCODE_OFFSET));

    // Ask Price
    out.setAskPrice(QITCHMarketdata.dec8double(src, offset + QuoteDef.ASKPRICE_OFFSET));

    // Ask Size
    out.setAskSize(QITCHMarketdata.dec8double(src, offset + QuoteDef.DECIMALASKSIZE_OFFSET));

    // Bid Condition
    out.setBidCondition(QITCH.asciichar(src, offset + QuoteDef.BIDCONDITION_OFFSET));

    // Bid Exchange Code (required)
    out.setBidExcode(QITCHMarketdata.excode(src, offset + QuoteDef.BIDEXCODE_OFFSET));

    // Bid Price
    out.setBidPrice(QITCHMarketdata.dec8double(src, offset + QuoteDef.BIDPRICE_OFFSET));

    // Bid Size
    out.setBidSize(QITCHMarketdata.dec8double(src, offset + QuoteDef.DECIMALBIDSIZE_OFFSET));

    // Quote Indicator (required)
    out.setIndicator(QITCH.asciichar(src, offset + QuoteDef.INDICATOR_OFFSET));

    // Shares Per Size Unit
    out.setSharesPerSizeUnit(QITCH.int32(src, offset + QuoteDef.SHARESPERSIZEUNIT_OFFSET));

    return out;
  }
}

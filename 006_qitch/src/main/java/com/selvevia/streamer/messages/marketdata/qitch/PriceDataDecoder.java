/*
 * Decodes a price data message of type 2 into a new PriceDataImpl, reading each stored field at
 * its PriceDataDef offset past the caller's offset. Four more values, the change, percent change
 * and pre- and post-market percent changes, are not in the buffer; private helpers compute them
 * from getters on the half-built object. Volumes and last trade size come from the eight-byte
 * decimal fields, and accumulated price is always set to null.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.PriceData;
import com.selvevia.streamer.messages.market.impl.PriceDataImpl;

public class PriceDataDecoder implements DataDecoder<PriceData>
{
  public int type()
  {
    return PriceDataDef.TYPEID;
  }

  @Override
  public PriceData decode(byte[] src, int offset, int length)
  {
    // The helpers read this object back, so each must run after the setters it depends on: change
    // and percentChange need last and previous close, preMarketPercentChange needs premarket last,
    // close and previous close, and postMarketPercentChange needs postmarket last and last.
    final PriceDataImpl out = new PriceDataImpl();

    // Timestamp
    out.setTimestamp(QITCH.timestamp(src, offset + PriceDataDef.TIMESTAMP_OFFSET));

    // Symbol (required)
    out.setLocateCode(QITCHMarketdata.locatecode(src, offset + PriceDataDef.SYMBOL_OFFSET));

    // Last
    out.setLast(QITCHMarketdata.dec8double(src, offset + PriceDataDef.LAST_OFFSET));

    // Close on previous day
    out.setPreviousClose(QITCHMarketdata.dec8double(src, offset + PriceDataDef.PREVCLOSE_OFFSET));

    // Open
    out.setOpen(QITCHMarketdata.dec8double(src, offset + PriceDataDef.OPEN_OFFSET));

    // High price
    out.setHigh(QITCHMarketdata.dec8double(src, offset + PriceDataDef.HIGH_OFFSET));

    // Low price
    out.setLow(QITCHMarketdata.dec8double(src, offset + PriceDataDef.LOW_OFFSET));

    // Accumulated (day) volume
    out.setAccumulatedVolume(QITCHMarketdata.dec8double(src, offset + PriceDataDef.DECIMALACCUMULATEDVOLUME_OFFSET));

    // Last trade time
    out.setLastTradeTime(QITCH.timestamp(src, offset + PriceDataDef.LASTTRADETIME_OFFSET));

    // Price direction (tick)
    out.setTick(QITCHMarketdata.tick(src, offset + PriceDataDef.TICK_OFFSET));

    // Last Trade Size
    out.setLastTradeSize(QITCHMarketdata.dec8double(src, offset + PriceDataDef.DECIMALLASTTRADESIZE_OFFSET));

    // Close
    out.setClose(QITCHMarketdata.dec8double(src, offset + PriceDataDef.CLOSE_OFFSET));

    // Trade Count
    out.setTradeCount(QITCH.int64(src, offset + PriceDataDef.TRADECOUNT_OFFSET));

    // AccumulatedPrice
    out.setAccumulatedPrice(null); 

    // Accumulated Trade Value
    out.setAccumulatedTradeValue(QITCHMarketdata.dec8double(src, offset + PriceDataDef.ACCUMULATEDTRADEVALUE_OFFSET));

    // Change
    out.setChange(change(out));

    // Percent Change
    out.setPercentChange(percentChange(out));

    // Flags
    byte flags = QITCH.sbyte(src, offset + PriceDataDef.FLAGS_OFFSET);
    // Bit 0x1 of the flag byte marks an annual high and bit 0x2 an annual low; both may be set at
    // once.
    out.setAnnualHigh(PriceDataDef.Flags.isAnnualHigh(flags));
    out.setAnnualLow(PriceDataDef.Flags.isAnnualLow(flags));

    // VWAP
    out.setVWAP(QITCHMarketdata.dec8double(src, offset + PriceDataDef.VWAP_OFFSET));

    // TWAP
    out.setTWAP(QITCHMarketdata.dec8double(src, offset + PriceDataDef.TWAP_OFFSET));

    // Premarket Trade Time
    out.setPreMarketTradeTime(QITCH.timestamp(src, offset + PriceDataDef.PREMARKETTRADETIME_OFFSET));

    // Premarket Last
    out.setPreMarketLast(QITCHMarketdata.dec8double(src, offset + PriceDataDef.PREMARKETLASTPRICE_OFFSET));

    // Decimal Premarket Volume
    out.setPreMarketVolume(QITCHMarketdata.dec8double(src, offset + PriceDataDef.DECIMALPREMARKETVOLUME_OFFSET));

    // PreMarketChange
    out.setPreMarketChange(QITCHMarketdata.dec8double(src, offset + PriceDataDef.PREMARKETCHANGE_OFFSET));

    // PreMarketPercentChange
    out.setPreMarketPercentChange(preMarketPercentChange(out));

    // PostMarket Trade Time
    out.setPostMarketTradeTime(QITCH.timestamp(src, offset + PriceDataDef.POSTMARKETTRADETIME_OFFSET));

    // PostMarket Last
    out.setPostMarketLast(QITCHMarketdata.dec8double(src, offset + PriceDataDef.POSTMARKETLASTPRICE_OFFSET));

    // Decimal PostMarket Volume
    out.setPostMarketVolume(QITCHMarketdata.dec8double(src, offset + PriceDataDef.DECIMALPOSTMARKETVOLUME_OFFSET));

    // PostMarketChange
    out.setPostMarketChange(QITCHMarketdata.dec8double(src, offset + PriceDataDef.POSTMARKETCHANGE_OFFSET));

    // PostMarketPercentChange
    out.setPostMarketPercentChange(postMarketPercentChange(out));

    // Last trade exchange code
    out.setLastTradeExcode(QITCHMarketdata.excode(src, offset + PriceDataDef.LASTTRADEEXCODE_OFFSET));

    // Currency
    out.setCurrencyID(QITCHMarketdata.currencyid(src, offset + PriceDataDef.CURRENCYID_OFFSET));

    return out;
  }

  /**
   * Returns last minus previous close, or null when either is null; last 105 and previous close
   * 100 give 5.0.
   */
  private static Double change(PriceDataImpl d)
  {
    if ((d.getLast() != null) & (d.getPreviousClose() != null))
    {
        return d.getLast() - d.getPreviousClose();
    }
    else
    {
        return null;
    }
  }

  /**
   * Returns the change as a percentage of previous close, narrowed to float, or null when either
   * price is null or previous close is zero, which keeps the division defined; last 105 and
   * previous close 100 give 5 / 100 * 100 = 5.0.
   */
  private static Float percentChange(PriceDataImpl d)
  {
    if (d.getLast() != null && d.getPreviousClose() != null && d.getPreviousClose() != 0)
    {
        return (float)((d.getLast() - d.getPreviousClose()) / d.getPreviousClose() * 100);
    }
    else
    {
        return null;
    }
  }

  /**
   * Measures premarket last against today's close when that is set and nonzero, else against
   * previous close, else returns null; premarket last 102 with close null and previous close 100
   * gives 2.0.
   */
  private static Float preMarketPercentChange(PriceDataImpl d)
  {
    if (d.getPreMarketLast() == null)
    {
      return null;
    }

    if (d.getClose() != null && d.getClose() != 0)
    {
        return (float)((d.getPreMarketLast() - d.getClose()) / d.getClose() * 100);
    }
    else if (d.getPreviousClose() != null && d.getPreviousClose() != 0)
    {
        return (float)((d.getPreMarketLast() - d.getPreviousClose()) / d.getPreviousClose() * 100);
    }
    else
    {
        return null;
    }
  }

  /**
   * Measures postmarket last against the regular last price, null when either is missing or last
   * is zero; postmarket last 99 over last 100 gives -1.0.
   */
  private static Float postMarketPercentChange(PriceDataImpl d)
  {
    if (d.getPostMarketLast() != null && d.getLast() != null  && d.getLast() != 0)
    {
        return (float)((d.getPostMarketLast() - d.getLast()) / d.getLast() * 100);
    }
    else
    {
      return null;
    }
  }
}

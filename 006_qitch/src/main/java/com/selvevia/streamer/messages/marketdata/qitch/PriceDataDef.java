package com.selvevia.streamer.messages.marketdata.qitch;

/**
 * Byte layout of a price data message. Fields after the currency id are fixed by these offsets,
 * not by their order in this file.
 */
public interface PriceDataDef
{
  int TYPEID = 0x02;    // 2 decimal

  // Timestamp
  int TIMESTAMP_OFFSET = 0;

  // Symbol (required)
  int SYMBOL_OFFSET = 8;

  // Last
  int LAST_OFFSET = 12;

  // Close on previous day
  int PREVCLOSE_OFFSET = 20;

  // Open
  int OPEN_OFFSET = 28;

  // High
  int HIGH_OFFSET = 36;

  // Low
  int LOW_OFFSET = 44;

  // Accumulated (day) volume
  int ACCUMULATEDVOLUME_OFFSET = 52;

  // Last trade time
  int LASTTRADETIME_OFFSET = 60;

  // Price direction
  int TICK_OFFSET = 68;

  // Last Trade Size
  int LASTTRADESIZE_OFFSET = 69;

  // Close on this day
  int CLOSE_OFFSET = 73;

  // Trade Count
  int TRADECOUNT_OFFSET = 81;

  // Accumulated Trade Value
  int ACCUMULATEDTRADEVALUE_OFFSET = 89;

  // Flags
  int FLAGS_OFFSET = 97;

  // VWAP (Volume Weighted Average Price)
  int VWAP_OFFSET = 98;

  // TWAP (Time Weighted Average Price)
  int TWAP_OFFSET = 106;

  // Premarket Trade Time
  int PREMARKETTRADETIME_OFFSET = 114;

  // Premarket Last
  int PREMARKETLASTPRICE_OFFSET = 122;

  // Premarket Volume
  int PREMARKETVOLUME_OFFSET = 130;

  // PreMarketChange
  int PREMARKETCHANGE_OFFSET = 138;

  // PostMarket Trade Time
  int POSTMARKETTRADETIME_OFFSET = 146;

  // PostMarket Last
  int POSTMARKETLASTPRICE_OFFSET = 154;

  // PostMarket Volume
  int POSTMARKETVOLUME_OFFSET = 162;

  // PostMarketChange
  int POSTMARKETCHANGE_OFFSET = 170;

  // Last Trade Exchange Code
  int LASTTRADEEXCODE_OFFSET = 178;

  // Decimal Accumulated Volume
  int DECIMALACCUMULATEDVOLUME_OFFSET = 183;

  // Decimal Premarket Volume
  int DECIMALPREMARKETVOLUME_OFFSET = 191;

  // Decimal PostMarket Volume
  int DECIMALPOSTMARKETVOLUME_OFFSET = 199;

  // Decimal Last Trade Size
  int DECIMALLASTTRADESIZE_OFFSET = 207;

  // Currency Identifier
  int CURRENCYID_OFFSET = 215;

  /**
   * The currency identifier takes 3 bytes at offset 215, so 215 + 3 = 218.
   */
  int LENGTH = 218;

  class Flags
  {
    /**
     * These masks are bits in the flags byte at FLAGS_OFFSET.
     */
    public static final int ANNUALHIGH_MASK = 0x1;
    public static final int ANNUALLOW_MASK = 0x2;

    /**
     * Masking a signed byte with a positive mask gives a non-negative int, so "> 0" is a plain bit
     * test.
     */
    public static boolean isAnnualHigh(final byte flags) { return (flags & ANNUALHIGH_MASK) > 0; }
    public static boolean isAnnualLow(final byte flags) { return (flags & ANNUALLOW_MASK) > 0; }
  }
}

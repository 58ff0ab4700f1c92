package com.selvevia.streamer.messages.marketdata.qitch;

/**
 * Byte layout of a market maker quote. Timestamps and decimals take 8 bytes, and the locate code,
 * MMID and int32 fields take 4.
 */
public interface MMQuoteDef
{
  int TYPEID = 0x7;    // 7 decimal

  // Timestamp
  int TIMESTAMP_OFFSET = 0;

  // Symbol (required)
  int SYMBOL_OFFSET = 8;

  // Bid Price
  int BIDPRICE_OFFSET = 12;

  // Bid Size
  int BIDSIZE_OFFSET = 20;

  // Ask Price
  int ASKPRICE_OFFSET = 24;

  // Ask Size
  int ASKSIZE_OFFSET = 32;

  // Market Maker ID (required)
  int MMID_OFFSET = 36;

  // MMQuote indicator (required)
  int INDICATOR_OFFSET = 40;

  // Bid change
  int BIDCHANGE_OFFSET = 41;

  // Ask change
  int ASKCHANGE_OFFSET = 49;

  // Shares Per Size Unit
  int SHARESPERSIZEUNIT_OFFSET = 57;

  // Decimal Bid Size
  int DECIMALBIDSIZE_OFFSET = 61;

  // Decimal Ask Size
  int DECIMALASKSIZE_OFFSET = 69;

  /**
   * The last field is the decimal ask size, 8 bytes at offset 69, so 69 + 8 = 77.
   */
  int LENGTH = 77;
}

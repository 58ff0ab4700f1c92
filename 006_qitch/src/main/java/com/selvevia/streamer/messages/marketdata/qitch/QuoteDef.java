package com.selvevia.streamer.messages.marketdata.qitch;

/**
 * Byte layout of a quote. The exchange codes take 5 bytes each and the condition characters take 1
 * byte each.
 */
public interface QuoteDef
{
  int TYPEID = 0x01;    // 1 decimal

  // Timestamp
  int TIMESTAMP_OFFSET = 0;

  // Symbol (required)
  int SYMBOL_OFFSET = 8;

  // Ask Condition
  int ASKCONDITION_OFFSET = 12;

  // Ask Exchange Code (required)
  int ASKEXCODE_OFFSET = 13;

  // Ask Price
  int ASKPRICE_OFFSET = 18;

  // Ask Size
  int ASKSIZE_OFFSET = 26;

  // Bid Condition
  int BIDCONDITION_OFFSET = 30;

  // Bid Exchange Code (required)
  int BIDEXCODE_OFFSET = 31;

  // Bid Price
  int BIDPRICE_OFFSET = 36;

  // Bid Size
  int BIDSIZE_OFFSET = 44;

  // Quote Indicator (required)
  int INDICATOR_OFFSET = 48;

  // Shares Per Size Unit
  int SHARESPERSIZEUNIT_OFFSET = 49;

  // Decimal Ask Size
  int DECIMALASKSIZE_OFFSET = 53;

  // Decimal Bid Size
  int DECIMALBIDSIZE_OFFSET = 61;

  /**
   * The decimal bid size takes 8 bytes at offset 61, so 61 + 8 = 69.
   */
  int LENGTH = 69;
}

package com.selvevia.streamer.messages.marketdata.qitch;

public interface LimitUpLimitDownDef
{
  /**
   * This type id must be distinct from those of the other message definitions in this package.
   */
  int TYPEID = 0xE;    // 14 decimal

  // Symbol
  int LOCATECODE_OFFSET = 0;

  // Price Band Indicator
  int PRICEBANDINDICATOR_OFFSET = 4;

  // Effective Time
  int EFFECTIVETIME_OFFSET = 5;

  // Lower Limit (required)
  int LOWERLIMIT_OFFSET = 13;

  // Upper Limit (required)
  int UPPERLIMIT_OFFSET = 21;

  /**
   * The last field, the upper limit, takes 8 bytes at offset 21, so 21 + 8 = 29.
   */
  int LENGTH = 29;

  class Flags
  {
    /**
     * These are bit masks on the price band indicator byte, so both can be set in the same
     * message.
     */
    public static final int BID_NOT_EXECUTABLE = 0x1;
    public static final int ASK_NOT_EXECUTABLE = 0x2;
  }
}

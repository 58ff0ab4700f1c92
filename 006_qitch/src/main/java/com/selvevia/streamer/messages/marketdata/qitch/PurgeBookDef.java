/*
 * Type 6 layout: one four-byte symbol at offset zero.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

public interface PurgeBookDef
{
  int TYPEID = 0x6;    // 6 decimal

  // Symbol (required)
  int SYMBOL_OFFSET = 0;

  int LENGTH = 4;
}

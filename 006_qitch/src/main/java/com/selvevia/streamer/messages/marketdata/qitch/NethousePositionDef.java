package com.selvevia.streamer.messages.marketdata.qitch;

/**
 * Byte layout of a net house position. Values and volumes alternate in 8-byte slots from 16 to 79,
 * and four 4-byte transaction counts follow from 80.
 */
public interface NethousePositionDef
{
  int TYPEID = 0x9;    // 9 decimal

  // Timestamp
  int TIMESTAMP_OFFSET = 0;

  // Symbol (required)
  int SYMBOL_OFFSET = 8;

  // Market Maker ID (required)
  int MMID_OFFSET = 12;

  // Buy Value (required)
  int BUYVALUE_OFFSET = 16;

  // Buy Volume (required)
  int BUYVOLUME_OFFSET = 24;

  // Sell Value (required)
  int SELLVALUE_OFFSET = 32;

  // Sell Volume (required)
  int SELLVOLUME_OFFSET = 40;

  // Buy Block Value (required)
  int BUYBLOCKVALUE_OFFSET = 48;

  // Buy Block Volume (required)
  int BUYBLOCKVOLUME_OFFSET = 56;

  // Sell Block Value (required)
  int SELLBLOCKVALUE_OFFSET = 64;

  // Sell Block Volume (required)
  int SELLBLOCKVOLUME_OFFSET = 72;

  // Buy Transactions (required)
  int BUYTRANSACTIONS_OFFSET = 80;

  // Sell Transactions (required)
  int SELLTRANSACTIONS_OFFSET = 84;

  // Buy Block Transactions (required)
  int BUYBLOCKTRANSACTIONS_OFFSET = 88;

  // Sell Block Transactions (required)
  int SELLBLOCKTRANSACTIONS_OFFSET = 92;

  /**
   * The sell block transactions field takes 4 bytes at offset 92, so 92 + 4 = 96.
   */
  int LENGTH = 96;
}

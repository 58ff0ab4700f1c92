package com.selvevia.streamer.messages.marketdata.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.NethousePosition;
import com.selvevia.streamer.messages.market.impl.NethousePositionImpl;

/**
 * Decodes a net house position message at the fixed offsets in NethousePositionDef. Each value
 * field is an 8-byte decimal and each volume is an int64.
 */
public class NethousePositionDecoder implements DataDecoder<NethousePosition>
{
  public int type()
  {
    return NethousePositionDef.TYPEID;
  }

  /**
   * length is not read, so src must hold NethousePositionDef.LENGTH (96) bytes from offset. Every
   * field is read whatever its value.
   */
  @Override
  public NethousePosition decode(byte[] src, int offset, int length)
  {
    final NethousePositionImpl out = new NethousePositionImpl();

    // Timestamp
    out.setTimestamp(QITCH.timestamp(src, offset + NethousePositionDef.TIMESTAMP_OFFSET));

    // Symbol (required)
    out.setLocateCode(QITCHMarketdata.locatecode(src, offset + NethousePositionDef.SYMBOL_OFFSET));

    // Market Maker ID (required)
    out.setMarketMakerId(QITCHMarketdata.mmid(src, offset + NethousePositionDef.MMID_OFFSET));

    // Buy Value (required)
    out.setBuyValue(QITCHMarketdata.dec8double(src, offset + NethousePositionDef.BUYVALUE_OFFSET));

    // Buy Volume (required)
    out.setBuyVolume(QITCH.int64(src, offset + NethousePositionDef.BUYVOLUME_OFFSET));

    // Sell Value (required)
    out.setSellValue(QITCHMarketdata.dec8double(src, offset + NethousePositionDef.SELLVALUE_OFFSET));

    // Sell Volume (required)
    out.setSellVolume(QITCH.int64(src, offset + NethousePositionDef.SELLVOLUME_OFFSET));

    // Buy Block Value (required)
    out.setBuyBlockValue(QITCHMarketdata.dec8double(src, offset + NethousePositionDef.BUYBLOCKVALUE_OFFSET));

    // Buy Block Volume (required)
    out.setBuyBlockVolume(QITCH.int64(src, offset + NethousePositionDef.BUYBLOCKVOLUME_OFFSET));

    // Sell Block Value (required)
    out.setSellBlockValue(QITCHMarketdata.dec8double(src, offset + NethousePositionDef.SELLBLOCKVALUE_OFFSET));

    // Sell Block Volume (required)
    out.setSellBlockVolume(QITCH.int64(src, offset + NethousePositionDef.SELLBLOCKVOLUME_OFFSET));

    // Buy Transactions (required)
    out.setBuyTransactions(QITCH.int32(src, offset + NethousePositionDef.BUYTRANSACTIONS_OFFSET));

    // Sell Transactions (required)
    out.setSellTransactions(QITCH.int32(src, offset + NethousePositionDef.SELLTRANSACTIONS_OFFSET));

    // Buy Block Transactions (required)
    out.setBuyBlockTransactions(QITCH.int32(src, offset + NethousePositionDef.BUYBLOCKTRANSACTIONS_OFFSET));

    // Sell Block Transactions (required)
    out.setSellBlockTransactions(QITCH.int32(src, offset + NethousePositionDef.SELLBLOCKTRANSACTIONS_OFFSET));

    return out;
  }
}

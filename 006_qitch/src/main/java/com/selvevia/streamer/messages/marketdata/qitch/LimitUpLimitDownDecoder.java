/*
 * Turns one limit-up/limit-down message of type 14 into a new LimitUpLimitDownImpl, reading each
 * field at its LimitUpLimitDownDef offset added to the caller's offset: locate code, effective
 * time, lower and upper limits, and one indicator byte that sets the two not-executable booleans.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.LimitUpLimitDown;
import com.selvevia.streamer.messages.market.impl.LimitUpLimitDownImpl;

public class LimitUpLimitDownDecoder implements DataDecoder<LimitUpLimitDown>
{
  public int type()
  {
    return LimitUpLimitDownDef.TYPEID;
  }

  @Override
  public LimitUpLimitDown decode(byte[] src, int offset, int length)
  {
    final LimitUpLimitDownImpl out = new LimitUpLimitDownImpl();

    out.setLocateCode(QITCH.int32(src, offset + LimitUpLimitDownDef.LOCATECODE_OFFSET));

    byte priceBandIndicator = QITCH.sbyte(src, offset + LimitUpLimitDownDef.PRICEBANDINDICATOR_OFFSET);

    out.setEffectiveTime(QITCH.timestamp(src, offset + LimitUpLimitDownDef.EFFECTIVETIME_OFFSET));

    out.setLowerLimit(QITCHMarketdata.dec8double(src, offset + LimitUpLimitDownDef.LOWERLIMIT_OFFSET));

    out.setUpperLimit(QITCHMarketdata.dec8double(src, offset + LimitUpLimitDownDef.UPPERLIMIT_OFFSET));

    // Each flag is a single bit of the indicator byte, 0x1 for bid and 0x2 for ask, tested
    // separately, so a byte of 3 sets both.
    out.setIsBidNotExecutable((priceBandIndicator & LimitUpLimitDownDef.Flags.BID_NOT_EXECUTABLE) > 0);

    out.setIsAskNotExecutable((priceBandIndicator & LimitUpLimitDownDef.Flags.ASK_NOT_EXECUTABLE) > 0);

    return out;
  }
}

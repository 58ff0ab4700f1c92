/*
 * Decodes a purge-book message into a new PurgeBookImpl holding only the locate code, read as four
 * bytes at SYMBOL_OFFSET past the given offset; type() returns 6.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.streamer.messages.market.PurgeBook;
import com.selvevia.streamer.messages.market.impl.PurgeBookImpl;

/**
 * A QITCH decoder for an {@link PurgeBook} message.
 *
 */
public class PurgeBookDecoder implements DataDecoder<PurgeBook>
{
  public int type()
  {
    return PurgeBookDef.TYPEID;
  }

  @Override
  public PurgeBook decode(byte[] src, int offset, int length)
  {
    PurgeBookImpl out = new PurgeBookImpl();

    // Symbol (required)
    out.setLocateCode(QITCHMarketdata.locatecode(src, offset + PurgeBookDef.SYMBOL_OFFSET));

    return out;
  }
}

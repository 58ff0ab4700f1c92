/*
 * Static field codecs shared by the market data decoders. Most field kinds pair a length constant
 * with a writer, which puts a value into dst at offset and returns the result of the QITCH call,
 * and a reader that takes it back out of src. Several delegate straight to QITCH integer and
 * ascii-string routines; the others map enums or legacy ids to stored values and pick a reserved
 * value for null. The class cannot be instantiated.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

import com.selvevia.qitch.Dec8;
import com.selvevia.qitch.Preconditions;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.BookOrder;
import com.selvevia.streamer.messages.market.ImbalanceType;
import com.selvevia.streamer.messages.market.InstrumentType;
import com.selvevia.streamer.messages.market.OrderSide;
import com.selvevia.streamer.messages.market.Tick;
import com.selvevia.streamer.messages.market.Trade;

public class QITCHMarketdata
{
  private QITCHMarketdata()
  {
    // Prevent instantiation.
  }

  public static final int LOCATECODE_LENGTH = 4;

  public static byte[] locatecode(byte[] dst, int offset, int val)
  {
    return QITCH.int32(dst, offset, val);
  }

  public static int locatecode(byte[] src, int offset)
  {
    return QITCH.int32(src, offset);
  }

  public static final int INSTRUMENTTYPE_LENGTH = 1;
  /**
   * Id 0 marks a missing instrument type: the writer stores 0 for null, and the reader returns
   * null for 0 instead of looking it up.
   */
  public static final int INSTRUMENTTYPE_NULL = 0;
  
  public static byte[] instrumenttype(byte[] dst, int offset, InstrumentType val)
  {
    return QITCH.ubyte(dst, offset, val != null ? val.id() : INSTRUMENTTYPE_NULL);
  }

  public static InstrumentType instrumenttype(byte[] src, int offset)
  {
    int id = QITCH.ubyte(src, offset);
    return id != INSTRUMENTTYPE_NULL ? InstrumentType.forid(id) : null;
  }

  public static final int IMBALANCETYPE_LENGTH = 1;
  /**
   * Only a reader exists; a byte equal to ImbalanceType.NONE's id reads as null, and any other id
   * is looked up with forid.
   */
  public static final int IMBALANCETYPE_NULL = ImbalanceType.NONE.id();
  
  public static ImbalanceType imbalancetype(byte[] src, int offset)
  {
    int id = QITCH.ubyte(src, offset);
    return id != IMBALANCETYPE_NULL ? ImbalanceType.forid(id) : null;
  }

  public static final int EXCODE_LENGTH = 5;

  public static byte[] excode(byte[] dst, int offset, String val)
  {
    return QITCH.asciistring(dst, offset, val, EXCODE_LENGTH);
  }

  public static String excode(byte[] src, int offset)
  {
    return QITCH.asciistring(src, offset, EXCODE_LENGTH);
  }

  public static final int CURRENCYID_LENGTH = 3;

  public static byte[] currencyid(byte[] dst, int offset, String val)
  {
    return QITCH.asciistring(dst, offset, val, CURRENCYID_LENGTH);
  }

  public static String currencyid(byte[] src, int offset)
  {
    return QITCH.asciistring(src, offset, CURRENCYID_LENGTH);
  }

  public static final int TICK_LENGTH = 1;
  /**
   * A null Tick is written as Tick.NONE's id, but the reader hands every char to Tick.forid, so
   * writing null and reading back gives whatever forid returns for that id, not null.
   */
  public static final char TICK_NULL = Tick.NONE.id();

  public static byte[] tick(byte[] dst, int offset, Tick val)
  {
    return QITCH.asciicharnotnullable(dst, offset, val != null ? val.id() : TICK_NULL);
  }

  public static Tick tick(byte[] src, int offset)
  {
    return Tick.forid(QITCH.asciicharnotnullable(src, offset));
  }

  public static BookOrder.ChangeType bookOrderChangeType(byte[] src, int offset)
  {
    Character c = QITCH.asciichar(src, offset);
    return c != null ? BookOrder.ChangeType.valueOf(c) : null;
  }

  public static final int RANGEINDICATOR_LENGTH = 1;
  /**
   * Same scheme as tick: null is written as RangeIndicator.UNKNOWN's id, and the reader leaves
   * every char to RangeIndicator.forid.
   */
  public static final char RANGEINDICATOR_NULL = Trade.RangeIndicator.UNKNOWN.id();

  public static byte[] rangeindicator(byte[] dst, int offset, Trade.RangeIndicator val)
  {
    return QITCH.asciicharnotnullable(dst, offset, val != null ? val.id() : RANGEINDICATOR_NULL);
  }

  public static Trade.RangeIndicator rangeindicator(byte[] src, int offset)
  {
    return Trade.RangeIndicator.forid(QITCH.asciicharnotnullable(src, offset));
  }

  public static final int MMID_LENGTH = 4;

  public static byte[] mmid(byte[] dst, int offset, String val)
  {
    return QITCH.asciistring(dst, offset, val, MMID_LENGTH);
  }

  public static String mmid(byte[] src, int offset)
  {
    return QITCH.asciistring(src, offset, MMID_LENGTH);
  }

  public static final int ORDERID_LENGTH = 8;

  public static byte[] orderid(byte[] dst, int offset, long val)
  {
    return QITCH.int64(dst, offset, val);
  }

  public static long orderid(byte[] src, int offset)
  {
    return QITCH.int64(src, offset);
  }

  /**
   * Legacy order ids travel as an eight-byte long where -1 means absent; a non-null string is
   * converted by LegacyOrderId.parse, and on reading any other value comes back as its decimal
   * text, so 42 reads as "42".
   */
  public static final int ORDERIDLEGACY_NULL = -1;

  @Deprecated
  public static byte[] orderidlegacy(byte[] dst, int offset, String val)
  {
    return QITCH.int64(dst, offset, val != null ? LegacyOrderId.parse(val) : ORDERIDLEGACY_NULL);
  }

  @Deprecated
  public static String orderidlegacy(byte[] src, int offset)
  {
    final long orderidlegacy = QITCH.int64(src, offset);
    return orderidlegacy == ORDERIDLEGACY_NULL ? null : Long.toString(orderidlegacy);
  }

  public static final int ORDERSIDE_LENGTH = 1;

  public static byte[] orderside(byte[] dst, int offset, OrderSide val)
  {
    // The side goes through Preconditions.checkNotNull before anything is written, whereas the
    // reader returns null when QITCH.asciichar yields no character.
    Preconditions.checkNotNull(val);
    return QITCH.asciicharnotnullable(dst, offset, val.id());
  }

  public static OrderSide orderside(byte[] src, int offset)
  {
    Character c = QITCH.asciichar(src, offset);
    return c != null ? OrderSide.forid(c) : null;
  }

  public static final int ORDER_REFERENCE_LENGTH = 43;

  public static byte[] orderreference(byte[] dst, int offset, String reference)
  {
    return QITCH.asciistring(dst, offset, reference, ORDER_REFERENCE_LENGTH);
  }

  public static String orderreference(byte[] src, int offset)
  {
    return QITCH.asciistring(src, offset, ORDER_REFERENCE_LENGTH);
  }

  public static double dec8double(byte[] src, int offset)
  {
    // Reads the raw value with QITCH.dec8 and converts it to a double through Dec8.fromlong; the
    // decoders read prices and decimal sizes through it.
    return Dec8.fromlong(QITCH.dec8(src, offset));
  }
}

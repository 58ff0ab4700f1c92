/*
 * Checks the QMCI records against their wire layout. A LastSale frame built by hand must equal
 * what encode writes, and it must decode back to the same values. SymbolInfo, SymbolStatus,
 * Dividend and the three news records must each survive an encode and a decode. A helper takes the
 * type byte off first, as the client's factory does, and requires the message decoder to use up
 * the rest. The tests also check that a presence byte other than 0 or 1 is refused, and they fix
 * the text that NewsImpl and DividendImpl give from toString.
 */
package com.selvevia.streamer.messages.qmci;

import com.selvevia.datacache.data.InstrumentType;
import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.data.Tick;
import com.selvevia.datacache.messaging.QmciRecord;
import com.selvevia.streamer.messages.market.impl.DividendImpl;
import com.selvevia.streamer.messages.market.impl.NewsImpl;
import org.junit.Test;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.function.Function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class QmciMessageTest {

    private static Price price(String value) {
        return Price.valueOf(new BigDecimal(value));
    }

    /** Takes the type byte as the client's factory does, decodes the rest and checks it is all read. */
    private static <T> T decode(byte[] frame, int type, Function<ByteBuffer, T> decoder) {
        final ByteBuffer in = ByteBuffer.wrap(frame).order(QmciWireformat.BYTE_ORDER);
        assertEquals(type, in.get());
        final T message = decoder.apply(in);
        // A decoder that reads too few or too many bytes for any field fails here, not only in the
        // value checks.
        assertEquals(0, in.remaining());
        return message;
    }

    private static <T extends QmciRecord> T roundtrip(T message, int type, Function<ByteBuffer, T> decoder) {
        final T read = decode(message.encode(), type, decoder);
        assertSame(message.getClass(), read.getClass());
        return read;
    }

    @Test
    public void lastSaleFrameFollowsTheLayoutRule() {
        final ByteBuffer hand = ByteBuffer.allocate(64);
        // Each field is a presence byte: 1 followed by its value, or 0 alone. A string is a
        // two-byte length then its bytes. A price is an eight-byte unscaled value then a scale
        // byte, so -18925 with scale 2 is -189.25. The whole frame comes to 38 bytes.
        hand.put((byte) 104).put((byte) 1).putLong(1700000000123L)                  // type, timestamp
            .put((byte) 1).putShort((short) 3).put("IBM".getBytes(StandardCharsets.US_ASCII))
            .put((byte) 0)                                                          // locate code absent
            .put((byte) 1).putLong(-18925).put((byte) 2)                            // last -189.25
            .put((byte) 0).put((byte) 0).put((byte) 0)                              // previous close, volume, change
            .put((byte) 1).putFloat(-1.5f)                                          // percent change
            .put((byte) 1).put((byte) 2)                                            // tick NONE (ordinal 2)
            .put((byte) 0);                                                         // last trade excode absent
        // Keeps only the 38 bytes written, not the rest of the 64-byte buffer.
        final byte[] frame = Arrays.copyOf(hand.array(), hand.position());

        final LastSale sale = new LastSale();
        sale.setTimestamp(new Date(1700000000123L));
        sale.setSymbol("IBM");
        sale.setLast(price("-189.25"));
        sale.setPercentChange(-1.5f);
        sale.setTick(Tick.NONE);
        // The record sets no locate code, previous close, volume, change or excode, and each of
        // those must encode as a lone 0 byte to match the hand frame.
        assertArrayEquals(frame, sale.encode());

        final LastSale read = decode(frame, LastSale.MSG_TYPE, LastSale::decode);
        assertEquals(new Date(1700000000123L), read.getTimestamp());
        assertEquals("IBM", read.getSymbol());
        assertNull(read.getLocateCode());
        assertEquals(-189.25, read.getLast().doubleValue(), 0);
        assertNull(read.getPreviousClose());
        assertNull(read.getAccumulatedVolume());
        assertEquals(Float.valueOf(-1.5f), read.getPercentChange());
        assertSame(Tick.NONE, read.getTick());
        assertNull(read.getLastTradeExcode());
    }

    @Test
    public void eachMessageReadsBackWhatItsWriterLaysOut() {
        final SymbolInfo info = new SymbolInfo();
        info.setSymbol("NESN");
        // A non-ASCII excode, to check that a string with a character above 127 comes back
        // unchanged.
        info.setExcode("Zürich");
        info.setInstrumentType(InstrumentType.RATE);
        info.setHaltStatus((byte) -2);
        info.setRegSHOStatus((char) 0xE9);
        info.setPqe(true);
        info.setCaveatEmptor(false);
        info.setBoardLotSize(100);
        final SymbolInfo i = roundtrip(info, 100, SymbolInfo::decode);
        assertEquals("NESN", i.getSymbol());
        assertEquals("Zürich", i.getExcode());
        assertNull(i.getLocateCode());
        assertSame(InstrumentType.RATE, i.getInstrumentType());
        assertNull(i.getCurrencyId());
        assertEquals(Byte.valueOf((byte) -2), i.getHaltStatus());
        // Halt indicator was never set, so it reads back null, while the set halt status keeps its
        // negative value.
        assertNull(i.getHaltIndicator());
        assertEquals(Character.valueOf((char) 0xE9), i.getRegSHOStatus());
        assertTrue(i.getPqe());
        assertFalse(i.getCaveatEmptor());
        assertEquals(Integer.valueOf(100), i.getBoardLotSize());

        final SymbolStatus status = new SymbolStatus();
        status.setSymbol("NESN");
        status.setHaltIndicator((byte) 3);
        // A negative-scale decimal: 1E+3 must read back as 1000.
        status.setClosingCalculatedPrice(price("1E+3"));
        // Epoch zero is a present value and must not read back as unset.
        status.setOpeningTime(new Date(0));
        final SymbolStatus s = roundtrip(status, 101, SymbolStatus::decode);
        // SymbolStatus returns the halt fields as primitive bytes, so the unset halt status reads
        // as 0 rather than null.
        assertEquals(3, s.getHaltIndicator());
        assertEquals(0, s.getHaltStatus());
        assertNull(s.getRegSHOStatus());
        assertEquals(1000.0, s.getClosingCalculatedPrice().doubleValue(), 0);
        assertNull(s.getEffectiveTime());
        assertEquals(new Date(0), s.getOpeningTime());
        assertNull(s.getNote());

        final Dividend dividend = new Dividend();
        // The smallest long, so the sign and all eight bytes must survive.
        dividend.setSymbolId(Long.MIN_VALUE);
        dividend.setAmount(price("0.125"));
        dividend.setRecordDate(new Date(1700000000000L));
        dividend.setFrequency("Q");
        final Dividend d = roundtrip(dividend, 115, Dividend::decode);
        assertNull(d.getOccuredOn());
        assertEquals(Long.valueOf(Long.MIN_VALUE), d.getSymbolId());
        // BigDecimal equality compares scale too, so 0.125 must come back with scale 3, not just
        // as the same number.
        assertEquals(new BigDecimal("0.125"), d.getAmount().bigDecimalValue());
        assertNull(d.getDeclarationDate());
        assertEquals(new Date(1700000000000L), d.getRecordDate());
        assertNull(d.getPaymentType());
        assertEquals("Q", d.getFrequency());

        // The three news messages carry no fields: the frame is the type byte alone.
        assertEquals(1, new News().encode().length);
        // Each of these must encode to the type byte alone and decode back to its own class with
        // nothing left over.
        roundtrip(new News(), 90, News::decode);
        roundtrip(new NewsCmdFilter(), 91, NewsCmdFilter::decode);
        roundtrip(new NewsErrorMessage(), 92, NewsErrorMessage::decode);
    }

    @Test
    public void presenceByteOtherThanZeroOrOneIsRejected() {
        try {
            // With no type byte in front, the first 0 marks the timestamp absent and the 2 is read
            // as the symbol's presence byte.
            LastSale.decode(ByteBuffer.wrap(new byte[] {0, 2}).order(QmciWireformat.BYTE_ORDER));
            fail("presence byte 2 accepted");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("presence byte 2"));
        }
    }

    @Test
    public void newsAndDividendImplsFormatThroughDefaultMessageFormat() {
        assertTrue(new NewsImpl().toString().startsWith("N, null, null, null, "));
        final DividendImpl dividend = new DividendImpl();
        dividend.setOccuredOn(new Date(0));
        dividend.setAmount(0.25);
        dividend.setPaymentType("cash");
        // Fixes the field order and how unset fields print, null for some and empty text for
        // others, with the epoch date in ISO form with milliseconds.
        assertEquals("DV, 1970-01-01T00:00:00.000, null, 0.25, , , , , cash, null", dividend.toString());
    }
}

/*
 * Writes market-data payloads byte by byte at the offsets each Def class declares, wraps each in a
 * one-entry block by hand, and reads it back through a BlockDecoder registered with quote, trade
 * and symbol-status decoders. The tests check that the decoded Quote and SymbolStatusImpl return
 * the written values. These include signed bytes, negative prices, a null time, a 50-character
 * note, and zero bytes read as null.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selvevia.qitch.BlockDecoder;
import com.selvevia.qitch.DecodedStreamMessage;
import com.selvevia.qitch.Dec8;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.Quote;
import com.selvevia.streamer.messages.market.impl.SymbolStatusImpl;

import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * Market data laid out at the offsets of each *Def, as a server writes it, framed in a block and
 * read back through a block decoder built like QitchDecoder's.
 */
public class QitchMarketdataBlockTest {

    /**
     * A time with milliseconds, so a timestamp that lost them would fail the equality checks.
     */
    private static final Date TIME = new Date(1700000000123L);

    private final BlockDecoder decoder = new BlockDecoder.Builder(4096)
        .add(new QuoteDecoder())
        .add(new TradeDecoder())
        .add(new SymbolStatusDecoder())
        .build();

    // a block of one entry: header [length][seq][count 1][id 0], entry [type][length][payload]
    private Object decodeInBlock(long seq, int type, byte[] payload) {
        byte[] frame = new byte[12 + 5 + payload.length];
        // The length at offset 0 counts the whole frame, headers included, not just the payload.
        QITCH.int32(frame, 0, frame.length);
        QITCH.uint32(frame, 4, seq);
        // Bytes 10 and 11 hold the id and stay 0 from the zero-filled array.
        QITCH.uint16(frame, 8, 1);
        // The entry header follows at offset 12: the type byte, then the payload length as four
        // bytes from 13, then the payload from 17.
        QITCH.ubyte(frame, 12, type);
        QITCH.int32(frame, 13, payload.length);
        System.arraycopy(payload, 0, frame, 17, payload.length);

        // A return of 0 means add took the whole frame as one complete block.
        assertEquals(0, decoder.add(frame, 0, frame.length));
        List<DecodedStreamMessage> decoded = decoder.decode();
        assertEquals(1, decoded.size());
        assertEquals(seq, decoded.get(0).getBlockSequenceNumber());
        assertEquals(1, decoded.get(0).getMessageCount());
        return decoded.get(0).getMessage();
    }

    @Test
    public void quoteIsReadFromItsDefOffsets() {
        // A new array is all zeros, so any field not written below, such as the bid condition,
        // stays 0.
        byte[] p = new byte[QuoteDef.LENGTH];
        QITCH.timestamp(p, QuoteDef.TIMESTAMP_OFFSET, TIME);
        QITCHMarketdata.locatecode(p, QuoteDef.SYMBOL_OFFSET, 42);
        QITCH.asciichar(p, QuoteDef.ASKCONDITION_OFFSET, 'A');
        QITCHMarketdata.excode(p, QuoteDef.ASKEXCODE_OFFSET, "XNAS");
        QITCH.dec8(p, QuoteDef.ASKPRICE_OFFSET, Dec8.tolong(10.5));
        QITCH.int32(p, QuoteDef.ASKSIZE_OFFSET, 1);
        QITCHMarketdata.excode(p, QuoteDef.BIDEXCODE_OFFSET, "ARCX");
        QITCH.dec8(p, QuoteDef.BIDPRICE_OFFSET, Dec8.tolong(10.25));
        QITCH.int32(p, QuoteDef.BIDSIZE_OFFSET, 2);
        QITCH.asciichar(p, QuoteDef.INDICATOR_OFFSET, 'R');
        QITCH.int32(p, QuoteDef.SHARESPERSIZEUNIT_OFFSET, 100);
        QITCH.dec8(p, QuoteDef.DECIMALASKSIZE_OFFSET, Dec8.tolong(300.5));
        QITCH.dec8(p, QuoteDef.DECIMALBIDSIZE_OFFSET, Dec8.tolong(200));

        // 2200000000 is above the int maximum, so the block sequence must be read as unsigned.
        Quote q = (Quote) decodeInBlock(2200000000L, QuoteDef.TYPEID, p);
        assertEquals(TIME, q.getTimestamp());
        assertEquals(Integer.valueOf(42), q.getLocateCode());
        assertEquals(Character.valueOf('A'), q.getAskCondition());
        assertEquals("XNAS", q.getAskExcode());
        assertEquals(10.5, q.getAskPrice(), 0);
        assertEquals(300.5, q.getAskSize(), 0);
        // an unset condition byte reads as null
        assertNull(q.getBidCondition());
        assertEquals("ARCX", q.getBidExcode());
        assertEquals(10.25, q.getBidPrice(), 0);
        assertEquals(200, q.getBidSize(), 0);
        assertEquals(Character.valueOf('R'), q.getIndicator());
        assertEquals(Integer.valueOf(100), q.getSharesPerSizeUnit());
    }

    @Test
    public void symbolStatusKeepsSignedBytesFullNoteAndNullTimes() {
        // Fifty characters, and the note must read back whole, not cut short.
        String note = "Trading halted pending news, resumption time to fo";
        byte[] p = new byte[SymbolStatusDef.LENGTH];
        QITCHMarketdata.locatecode(p, SymbolStatusDef.LOCATE_CODE_OFFSET, 7);
        // -2 checks that the halt status is read as a signed byte.
        QITCH.sbyte(p, SymbolStatusDef.HALTSTATUS_OFFSET, -2);
        QITCH.sbyte(p, SymbolStatusDef.HALTINDICATOR_OFFSET, 1);
        QITCH.dec8(p, SymbolStatusDef.CLOSINGPRICE_OFFSET, Dec8.tolong(-0.01));
        QITCH.timestamp(p, SymbolStatusDef.EFFECTIVETIME_OFFSET, TIME);
        // A null time written here must read back as null.
        QITCH.timestamp(p, SymbolStatusDef.OPENINGTIME_OFFSET, null);
        QITCH.note(p, SymbolStatusDef.NOTE_OFFSET, note);

        SymbolStatusImpl s = (SymbolStatusImpl) decodeInBlock(3, SymbolStatusDef.TYPEID, p);
        assertEquals(Integer.valueOf(7), s.getLocateCode());
        assertEquals(-2, s.getHaltStatus());
        assertEquals(1, s.getHaltIndicator());
        // RegSHO status was left zero and reads null, like the quote's unset condition.
        assertNull(s.getRegSHOStatus());
        assertEquals(-0.01, s.getClosingCalculatedPrice(), 0);
        assertEquals(TIME, s.getEffectiveTime());
        assertNull(s.getOpeningTime());
        assertEquals(50, note.length());
        assertEquals(note, s.getNote());
    }
}

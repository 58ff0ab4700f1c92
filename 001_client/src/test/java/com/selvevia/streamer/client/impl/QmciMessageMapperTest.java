/*
 * Checks the path a QMCI record takes through the client. Each record is encoded with its own
 * encode method, read back by QmciMessageFactory from a buffer in the wire byte order, and turned
 * by QmciMessageMapper into one exact market message class. The helpers decode and map do this
 * round trip for every test and add two checks: a decoder that was chosen must use up the whole
 * frame, and the mapped class must match exactly. The tests cover prices and trades, order book
 * kinds, reference and status kinds, band indicator bits, news kinds, and type bytes that are
 * flagged or unknown.
 */
package com.selvevia.streamer.client.impl;

import com.selvevia.datacache.data.InstrumentType;
import com.selvevia.datacache.data.OrderSide;
import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.data.QMDecimal;
import com.selvevia.datacache.data.QMLongDecimal;
import com.selvevia.datacache.data.RangeIndicator;
import com.selvevia.datacache.data.Tick;
import com.selvevia.datacache.messaging.QmciRecord;
import com.selvevia.datacache.messaging.impl.*;
import com.selvevia.streamer.messages.market.DataMessage;
import com.selvevia.streamer.messages.market.ImbalanceType;
import com.selvevia.streamer.messages.market.impl.*;
import com.selvevia.streamer.messages.qmci.Dividend;
import com.selvevia.streamer.messages.qmci.LastSale;
import com.selvevia.streamer.messages.qmci.News;
import com.selvevia.streamer.messages.qmci.NewsCmdFilter;
import com.selvevia.streamer.messages.qmci.NewsErrorMessage;
import com.selvevia.streamer.messages.qmci.QmciWireformat;
import com.selvevia.streamer.messages.qmci.SymbolInfo;
import com.selvevia.streamer.messages.qmci.SymbolStatus;
import org.junit.Test;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class QmciMessageMapperTest {

    /**
     * A fixed instant with a nonzero millisecond part, so the timestamp checks below also show
     * that milliseconds survive the round trip.
     */
    private static final Date T = new Date(1700000000123L);

    /**
     * Builds prices from decimal strings, which keeps values such as 189.25 exact until the mapper
     * turns them into doubles; the asserts use a delta of 0, so each mapped double must equal its
     * literal exactly.
     */
    private static Price p(String value) {
        return Price.valueOf(new BigDecimal(value));
    }

    /** Reads a frame as the client does; a decoder that was chosen must read it to its end. */
    private static Object decode(byte[] frame) {
        // ByteBuffer.wrap starts big-endian; setting the wire order here makes multi-byte fields
        // read back as the encoder wrote them.
        final ByteBuffer in = ByteBuffer.wrap(frame).order(QmciWireformat.BYTE_ORDER);
        final Object read = new QmciMessageFactory().create(in);
        // A null result means no decoder matched the type byte, and then unread bytes are
        // expected: the frame {50, 1, 2} comes back null with two bytes left.
        if (read != null) {
            assertEquals(0, in.remaining());
        }
        return read;
    }

    /**
     * Inside this method the type parameter T hides the Date constant T. assertSame on the class
     * rejects subclasses as well as other kinds, so each test names the one class the mapper must
     * build.
     */
    private static <T extends DataMessage> T map(QmciRecord record, Class<T> kind) {
        final DataMessage out = new QmciMessageMapper().map(decode(record.encode()));
        assertSame(kind, out.getClass());
        return kind.cast(out);
    }

    @Test
    public void quotesTradesAndPricesMapWithTheirTicks() {
        final Quote quote = new Quote();
        quote.setSymbol("IBM");
        quote.setLocateCode(7);
        quote.setTimestamp(T);
        quote.setIndicator('R');
        quote.setSharesPerSizeUnit(100);
        quote.setBidPrice(p("189.25"));
        quote.setDecimalBidSize(QMDecimal.valueOf(new BigDecimal("3.5")));
        quote.setAskPrice(p("189.5"));
        quote.setAskExcode("NYS");
        quote.setAskCondition('A');
        // The decimal bid size 3.5 keeps its fraction through the mapping, as the text below
        // shows.
        final QuoteImpl q = map(quote, QuoteImpl.class);
        // The mapped message as text, positional after the "Q" tag
        assertEquals("Q, 2023-11-14T22:13:20.123, IBM, 7, R, 100, 189.25, 3.5, null, null, 189.5, , NYS, A",
                q.toString());

        final MMQuote mm = new MMQuote();
        mm.setSymbol("IBM");
        mm.setMarketMakerID("GSCO");
        mm.setBidChange(p("-0.05"));
        mm.setDecimalAskSize(QMDecimal.valueOf(new BigDecimal("200")));
        final MMQuoteImpl m = map(mm, MMQuoteImpl.class);
        assertEquals("GSCO", m.getMarketMakerId());
        // A negative change keeps its sign, and the decimal ask size of 200 comes out as the
        // number 200.
        assertEquals(-0.05, m.getBidChange(), 0);
        assertEquals(200, m.getAskSize(), 0);

        final PriceData data = new PriceData();
        data.setSymbol("IBM");
        data.setLast(p("10.5"));
        data.setVWAP(p("10.25"));
        // One trillion is far beyond the int range (2,147,483,647), so this checks that the
        // accumulated volume is not narrowed on the way.
        data.setDecimalAccumulatedVolume(QMLongDecimal.valueOf(new BigDecimal("1000000000000")));
        data.setTicVolume(42L);
        data.setTick(Tick.UP);
        data.setAnnualHigh(true);
        final PriceDataImpl d = map(data, PriceDataImpl.class);
        assertEquals(10.25, d.getVWAP(), 0);
        assertEquals(1e12, d.getAccumulatedVolume(), 0);
        // The record's tick volume surfaces as the trade count, and the data cache Tick becomes
        // the streamer's own Tick constant of the same name.
        assertEquals(Long.valueOf(42), d.getTradeCount());
        assertSame(com.selvevia.streamer.messages.market.Tick.UP, d.getTick());
        assertTrue(d.isAnnualHigh());

        final Interval interval = new Interval();
        interval.setSymbol("IBM");
        interval.setOpen(p("1.5"));
        interval.setDecimalVolume(QMLongDecimal.valueOf(new BigDecimal("1000")));
        final IntervalImpl i = map(interval, IntervalImpl.class);
        assertEquals(1.5, i.getOpen(), 0);
        assertEquals(1000, i.getVolume(), 0);

        final Trade trade = new Trade();
        trade.setSymbol("IBM");
        trade.setPrice(p("10.5"));
        trade.setDecimalSize(QMDecimal.valueOf(new BigDecimal("300")));
        trade.setAccumulatedVolume(12345L);
        final TradeImpl t = map(trade, TradeImpl.class);
        assertEquals(10.5, t.getPrice(), 0);
        assertEquals(300, t.getSize(), 0);
        assertEquals(Long.valueOf(12345), t.getAccumulatedVolume());
        // An unset range indicator maps to null rather than to a default constant; the loop then
        // checks every constant by name, since the two enums are different types.
        assertNull(t.getRangeIndicator());
        for (RangeIndicator range : RangeIndicator.values()) {
            trade.setRangeIndicator(range);
            assertEquals(range.name(), map(trade, TradeImpl.class).getRangeIndicator().name());
        }

        final LastSale sale = new LastSale();
        sale.setSymbol("IBM");
        sale.setLast(p("1.5"));
        sale.setAccumulatedVolume(3L);
        final LastSaleImpl s = map(sale, LastSaleImpl.class);
        assertEquals(1.5, s.getLast(), 0);
        assertEquals(Long.valueOf(3), s.getAccumulatedVolume());
        // As with the range indicator, an unset tick gives null and each Tick constant maps to the
        // one of the same name.
        assertNull(s.getTick());
        for (Tick tick : Tick.values()) {
            sale.setTick(tick);
            assertEquals(tick.name(), map(sale, LastSaleImpl.class).getTick().name());
        }
    }

    @Test
    public void bookKindsMapWithSidesAndChangeTypes() {
        final BookOrder order = new BookOrder();
        order.setSymbol("IBM");
        order.setOrderID("O1");
        order.setPrice(p("5.25"));
        order.setSize(10);
        for (BookOrder.ORDERCHANGE_TYPE change : BookOrder.ORDERCHANGE_TYPE.values()) {
            // Picks the side by the ordinal's parity, so only indexes 0 and 1 are used and
            // OrderSide needs at least two constants; with two or more change types both sides get
            // tested.
            final OrderSide side = OrderSide.values()[change.ordinal() % 2];
            order.setOrderChangeType(change);
            order.setOrderSide(side);
            final BookOrderImpl o = map(order, BookOrderImpl.class);
            assertEquals(change.name(), o.getOrderChangeType().name());
            assertEquals(side.name(), o.getOrderSide().name());
            assertEquals("O1", o.getOrderId());
            assertEquals(5.25, o.getPrice(), 0);
        }

        final BookDelete delete = new BookDelete();
        delete.setSymbol("IBM");
        delete.setOrderReference("R1");
        delete.setTimestamp(T);
        final BookDeleteImpl bd = map(delete, BookDeleteImpl.class);
        assertEquals("IBM", bd.getSymbol());
        assertEquals("R1", bd.getOrderReference());
        // Date equality compares milliseconds, so the timestamp must come back unchanged.
        assertEquals(T, bd.getTimestamp());

        final PurgeBook purge = new PurgeBook();
        purge.setSymbol("IBM");
        assertEquals("IBM", map(purge, PurgeBookImpl.class).getSymbol());

        final NethousePosition position = new NethousePosition();
        position.setSymbol("IBM");
        position.setMarketMakerID("GSCO");
        position.setBuyValue(p("100.5"));
        // The sell volume goes in as a long and comes out as a Long of the same value.
        position.setSellVolume(7L);
        final NethousePositionImpl n = map(position, NethousePositionImpl.class);
        assertEquals("GSCO", n.getMarketMakerId());
        assertEquals(100.5, n.getBuyValue(), 0);
        assertEquals(Long.valueOf(7), n.getSellVolume());
    }

    @Test
    public void referenceAndStatusKindsMapWithTheirEnums() {
        final SymbolInfo info = new SymbolInfo();
        info.setSymbol("SPY");
        info.setExcode("ARC");
        info.setInstrumentType(InstrumentType.ETF);
        info.setBoardLotSize(100);
        final SymbolInfoImpl si = map(info, SymbolInfoImpl.class);
        assertEquals("SPY", si.getSymbol());
        // The data cache and streamer InstrumentType enums are separate types; assertSame shows
        // the mapper returns the streamer's ETF constant itself.
        assertSame(com.selvevia.streamer.messages.market.InstrumentType.ETF, si.getInstrumentType());
        assertEquals(Integer.valueOf(100), si.getBoardLotSize());

        final SymbolStatus status = new SymbolStatus();
        status.setSymbol("SPY");
        status.setHaltIndicator((byte) 3);
        // "1E+3" is a BigDecimal with a negative scale (unscaled 1, scale -3), so this checks that
        // exponent form still maps to 1000.
        status.setClosingCalculatedPrice(p("1E+3"));
        final SymbolStatusImpl ss = map(status, SymbolStatusImpl.class);
        assertEquals(3, ss.getHaltIndicator());
        assertEquals(1000, ss.getClosingCalculatedPrice(), 0);

        final DerivativeInfo derivative = new DerivativeInfo();
        derivative.setSymbol("IBM C100");
        derivative.setRootSymbol("IBM");
        derivative.setExpiration(T);
        derivative.setMinTickSize(p("0.01"));
        final DerivativeInfoImpl di = map(derivative, DerivativeInfoImpl.class);
        assertEquals("IBM", di.getRootSymbol());
        assertEquals(T, di.getExpiration());
        assertEquals(0.01, di.getMinTickSize(), 0);

        final IVGreeks greeks = new IVGreeks();
        greeks.setSymbol("IBM C100");
        // The calculation time goes in as epoch milliseconds and comes out as a Date equal to T;
        // the strike IV value surfaces as the implied volatility.
        greeks.setLastCalculation(T.getTime());
        greeks.setStrikeIV(0.3);
        final IVGreeksImpl g = map(greeks, IVGreeksImpl.class);
        assertEquals(T, g.getLastCalculation());
        assertEquals(0.3, g.getImpliedVolatility(), 0);

        // Expected streamer constants indexed by the ordinal of the data cache ImbalanceType, so
        // the mapping is checked position by position; a constant added to that enum without an
        // entry here makes the lookup throw ArrayIndexOutOfBoundsException.
        final ImbalanceType[] imbalance = {ImbalanceType.NONE, ImbalanceType.OPENING_IMBALANCE, ImbalanceType.MOC,
                ImbalanceType.REGULATORY_IMBALANCE, ImbalanceType.MARKET, ImbalanceType.UNKNOWN,
                ImbalanceType.IPO_IMBALANCE, ImbalanceType.HALT_IMBALANCE, ImbalanceType.EQUILIBRIUM};
        final ImbalanceStatus auction = new ImbalanceStatus();
        auction.setSymbol("IBM");
        // Five billion exceeds the int range, so the size must stay a long all the way through.
        auction.setSize(5000000000L);
        auction.setSide(OrderSide.SELLSIDE);
        for (com.selvevia.datacache.data.ImbalanceType type : com.selvevia.datacache.data.ImbalanceType.values()) {
            auction.setImbalanceType(type);
            final ImbalanceStatusImpl is = map(auction, ImbalanceStatusImpl.class);
            assertSame(imbalance[type.ordinal()], is.getImbalanceType());
            assertSame(com.selvevia.streamer.messages.market.OrderSide.SELLSIDE, is.getSide());
            assertEquals(5000000000L, is.getSize());
        }

        final Alert alert = new Alert();
        alert.setSymbol("IBM");
        alert.setAlertId(5);
        for (InstrumentType type : InstrumentType.values()) {
            alert.setInstrumentType(type);
            final AlertImpl a = map(alert, AlertImpl.class);
            assertEquals(type.name(), a.getInstrumentType().name());
            assertEquals(Long.valueOf(5), a.getAlertId());
            // Only the start of the text is fixed: the tag, an empty field, the symbol, a null
            // field and the instrument type name; the rest of the format is left free.
            assertTrue(a.toString(), a.toString().startsWith("A, , IBM, null, " + type.name()));
        }

        final Dividend dividend = new Dividend();
        dividend.setSymbolId(77L);
        dividend.setAmount(p("0.125"));
        dividend.setRecordDate(T);
        // The QMCI dividend carries its amount as a Price, and 0.125 is exact in binary, so the
        // mapped Double comes back equal.
        final DividendImpl dv = map(dividend, DividendImpl.class);
        assertEquals(Long.valueOf(77), dv.getSymbolId());
        assertEquals(0.125, dv.getAmount(), 0);
        assertEquals(T, dv.getRecordDate());
    }

    @Test
    public void priceBandIndicatorBitsMarkBidAndAskNotExecutable() {
        final LimitUpLimitDown band = new LimitUpLimitDown();
        band.setSymbol("IBM");
        band.setLowerLimit(p("9"));
        // indicator, bid not executable, ask not executable
        final int[][] table = {{0, 0, 0}, {1, 1, 0}, {2, 0, 1}, {3, 1, 1}, {4, 0, 0}};
        for (int[] row : table) {
            band.setPriceBandIndicator((byte) row[0]);
            final LimitUpLimitDownImpl l = map(band, LimitUpLimitDownImpl.class);
            assertEquals("bid " + row[0], row[1] == 1, l.isBidNotExecutable());
            assertEquals("ask " + row[0], row[2] == 1, l.isAskNotExecutable());
            // The lower limit is checked on every row, which shows the indicator does not disturb
            // the other fields.
            assertEquals(9, l.getLowerLimit(), 0);
        }
    }

    @Test
    public void newsKindsDecodeAndOnlyNewsMaps() {
        // A News record with no fields set still maps, and to NewsImpl.
        assertSame(NewsImpl.class, map(new News(), NewsImpl.class).getClass());
        final Object filter = decode(new NewsCmdFilter().encode());
        assertSame(NewsCmdFilter.class, filter.getClass());
        // The filter and error records decode to their own classes, yet the mapper returns null
        // for both, so of the three news kinds only a story becomes a data message.
        assertNull(new QmciMessageMapper().map(filter));
        final Object error = decode(new NewsErrorMessage().encode());
        assertSame(NewsErrorMessage.class, error.getClass());
        assertNull(new QmciMessageMapper().map(error));
    }

    @Test
    public void typeByteHighBitIsClearedAndUnknownCodesGiveNull() {
        final PurgeBook purge = new PurgeBook();
        purge.setSymbol("IBM");
        final byte[] frame = purge.encode();
        // Sets the high bit of the type byte; the factory still picks the PurgeBook decoder and
        // reads the frame to its end, as decode checks.
        frame[0] |= (byte) 0x80;
        final Object read = decode(frame);
        assertSame(PurgeBook.class, read.getClass());
        assertEquals("IBM", ((PurgeBook) read).getSymbol());

        // Code 50 matches no decoder; 0xFF with its high bit cleared is 127, which matches none
        // either.
        assertNull(decode(new byte[] {50, 1, 2}));
        assertNull(decode(new byte[] {(byte) 0xFF}));
        // A null buffer or a null message gives null rather than an exception.
        assertNull(new QmciMessageFactory().create(null));
        assertNull(new QmciMessageMapper().map(null));
    }
}

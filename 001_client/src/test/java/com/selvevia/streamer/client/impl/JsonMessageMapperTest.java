/*
 * Decodes JSON market messages the way the client does. The shared ObjectMapper reads the text
 * into a DataMessage chosen by its "@T" code, and JsonMessageMapper then turns that into the
 * market.impl class. map() builds one IBM message with locate code 7 and checks its exact class
 * and symbol. The tests check char and name enums, number widths, dates in milliseconds, renamed
 * keys, the news message and unknown codes.
 */
package com.selvevia.streamer.client.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvevia.streamer.client.mapper.ObjectMapperFactory;
import com.selvevia.streamer.messages.market.BookOrder;
import com.selvevia.streamer.messages.market.DataMessage;
import com.selvevia.streamer.messages.market.ImbalanceType;
import com.selvevia.streamer.messages.market.InstrumentType;
import com.selvevia.streamer.messages.market.OrderSide;
import com.selvevia.streamer.messages.market.Tick;
import com.selvevia.streamer.messages.market.Trade;
import com.selvevia.streamer.messages.market.impl.*;
import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class JsonMessageMapperTest {

    /**
     * A single mapper is built once and used by every test.
     */
    private static final ObjectMapper JSON = new ObjectMapperFactory().create();
    /**
     * The same millisecond count as the JSON timestamp fields, so decoded Date fields can be
     * compared with assertEquals.
     */
    private static final Date T = new Date(1700000000123L);

    /** Reads a message as the client does; the text uses ' for " to stay short. */
    private static DataMessage read(String json) throws Exception {
        // Every ' becomes ", so no field value in these tests may contain an apostrophe.
        return new JsonMessageMapper().map(JSON.readValue(json.replace('\'', '"'), DataMessage.class));
    }

    /** One message of the given D-code for symbol IBM with the given further fields. */
    private static <T extends DataMessage> T map(String type, String fields, Class<T> kind) throws Exception {
        // The fields follow a comma, so a message with no fields of its own still passes a dummy
        // field, as D6 does below.
        final DataMessage out = read("{'@T':'" + type + "','symbol':'IBM','locateCode':7," + fields + "}");
        // assertSame on the class, so a subclass of the expected class fails.
        assertSame(kind, out.getClass());
        assertEquals("IBM", kind.getMethod("getSymbol").invoke(out));
        return kind.cast(out);
    }

    @Test
    public void quotesTradesAndPricesMapWithTheirCharEnums() throws Exception {
        final QuoteImpl q = map("D1", "'timestamp':1700000000123,'bidPrice':189.25,'bidSize':3.5,"
                + "'askPrice':189.5,'askCondition':'A','askExcode':'NYS','sharesPerSizeUnit':100", QuoteImpl.class);
        assertEquals(Integer.valueOf(7), q.getLocateCode());
        assertEquals(T, q.getTimestamp());
        // A delta of 0 requires exact equality.
        assertEquals(189.25, q.getBidPrice(), 0);
        assertEquals(3.5, q.getBidSize(), 0);
        assertEquals(Character.valueOf('A'), q.getAskCondition());
        assertEquals("NYS", q.getAskExcode());

        final PriceDataImpl d = map("D2", "'last':10.5,'vwap':10.25,'accumulatedVolume':1000000000000,"
                + "'tradeCount':42,'tick':'U','annualHigh':true", PriceDataImpl.class);
        assertEquals(10.25, d.getVWAP(), 0);
        // 1000000000000 is above the int range, and as a double it compares exactly with 1e12.
        assertEquals(1e12, d.getAccumulatedVolume(), 0);
        assertEquals(Long.valueOf(42), d.getTradeCount());
        assertSame(Tick.UP, d.getTick());
        assertTrue(d.isAnnualHigh());

        // Each range letter must decode to the RangeIndicator constant with the paired name.
        final String[][] ranges = {{"B", "BUYSIDE"}, {"S", "SELLSIDE"}, {"R", "INRANGE"}, {"U", "UNKNOWN"}};
        for (String[] range : ranges) {
            final TradeImpl t = map("D3", "'price':10.5,'size':300,'accumulatedVolume':12345,"
                    + "'tick':'D','rangeIndicator':'" + range[0] + "'", TradeImpl.class);
            assertSame(Trade.RangeIndicator.valueOf(range[1]), t.getRangeIndicator());
            assertSame(Tick.DOWN, t.getTick());
            assertEquals(10.5, t.getPrice(), 0);
            assertEquals(300, t.getSize(), 0);
            assertEquals(Long.valueOf(12345), t.getAccumulatedVolume());
        }

        // The JSON key is marketMakerID, but it is read through getMarketMakerId.
        final MMQuoteImpl m = map("D7", "'marketMakerID':'GSCO','bidChange':-0.05,'askSize':200", MMQuoteImpl.class);
        assertEquals("GSCO", m.getMarketMakerId());
        assertEquals(-0.05, m.getBidChange(), 0);
        assertEquals(200, m.getAskSize(), 0);

        final IntervalImpl i = map("D8", "'open':1.5,'volume':1000,'vwap':2", IntervalImpl.class);
        assertEquals(1.5, i.getOpen(), 0);
        assertEquals(1000, i.getVolume(), 0);
        assertEquals(2, i.getVWAP(), 0);

        final LastSaleImpl s = map("D13", "'last':1.5,'previousClose':1.25,'accumulatedVolume':3,'tick':'N'",
                LastSaleImpl.class);
        assertEquals(1.25, s.getPreviousClose(), 0);
        assertEquals(Long.valueOf(3), s.getAccumulatedVolume());
        assertSame(Tick.NONE, s.getTick());
    }

    @Test
    public void bookKindsMapWithSidesAndChangeTypes() throws Exception {
        final BookOrderImpl o = map("D4", "'orderSide':'S','orderChangeType':'MODIFY','orderID':'O1','price':5.25,"
                + "'size':10,'display':true,'lastUpdate':1700000000123", BookOrderImpl.class);
        assertSame(OrderSide.SELLSIDE, o.getOrderSide());
        assertSame(BookOrder.ChangeType.MODIFY, o.getOrderChangeType());
        assertEquals("O1", o.getOrderId());
        assertEquals(5.25, o.getPrice(), 0);
        assertEquals(T, o.getLastUpdate());
        assertTrue(o.isDisplay());

        final BookDeleteImpl bd = map("D5", "'orderReference':'R1','timestamp':1700000000123", BookDeleteImpl.class);
        assertEquals("R1", bd.getOrderReference());
        assertEquals(T, bd.getTimestamp());
        // The dummy field 'x' fills the fields slot; only the class and the symbol are checked.
        map("D6", "'x':0", PurgeBookImpl.class);

        final NethousePositionImpl n = map("D9", "'marketMakerID':'GSCO','buyValue':100.5,'sellVolume':7",
                NethousePositionImpl.class);
        assertEquals("GSCO", n.getMarketMakerId());
        assertEquals(100.5, n.getBuyValue(), 0);
        assertEquals(Long.valueOf(7), n.getSellVolume());

        final ImbalanceStatusImpl is = map("D16", "'imbalanceType':'Opening','side':'B','referencePrice':10,"
                + "'size':5000000000", ImbalanceStatusImpl.class);
        assertSame(ImbalanceType.OPENING_IMBALANCE, is.getImbalanceType());
        assertSame(OrderSide.BUYSIDE, is.getSide());
        assertEquals(10, is.getReferencePrice(), 0);
        assertEquals(5000000000L, is.getSize());
    }

    @Test
    public void referenceAndStatusKindsMap() throws Exception {
        final SymbolInfoImpl si = map("D10", "'excode':'ARC','instrumentType':'ETF',"
                + "'haltStatus':1,'regSHOStatus':'Y','pqe':true,'boardLotSize':100", SymbolInfoImpl.class);
        assertEquals("ARC", si.getExcode());
        assertSame(InstrumentType.ETF, si.getInstrumentType());
        // haltStatus is read as a Byte.
        assertEquals(Byte.valueOf((byte) 1), si.getHaltStatus());
        assertEquals(Character.valueOf('Y'), si.getRegSHOStatus());
        assertTrue(si.getPqe());

        final SymbolStatusImpl ss = map("D11", "'haltIndicator':3,'haltStatus':2,'closingCalculatedPrice':1000,"
                + "'note':'halted','openingTime':1700000000123", SymbolStatusImpl.class);
        assertEquals(3, ss.getHaltIndicator());
        assertEquals(2, ss.getHaltStatus());
        assertEquals(1000, ss.getClosingCalculatedPrice(), 0);
        assertEquals("halted", ss.getNote());
        assertEquals(T, ss.getOpeningTime());

        final DerivativeInfoImpl di = map("D12", "'rootSymbol':'IBM','expiration':1700000000123,'openInterest':5,"
                + "'minTickSize':0.01", DerivativeInfoImpl.class);
        assertEquals(T, di.getExpiration());
        assertEquals(Long.valueOf(5), di.getOpenInterest());
        assertEquals(0.01, di.getMinTickSize(), 0);

        final LimitUpLimitDownImpl l = map("D14", "'lowerLimit':9,'upperLimit':11,"
                + "'bidNotExecutable':true,'askNotExecutable':false", LimitUpLimitDownImpl.class);
        assertTrue(l.isBidNotExecutable());
        assertFalse(l.isAskNotExecutable());
        assertEquals(9, l.getLowerLimit(), 0);

        final IVGreeksImpl g = map("D15", "'lastCalculation':1700000000123,'midIV':0.3", IVGreeksImpl.class);
        assertEquals(T, g.getLastCalculation());
        // The JSON key midIV is read back through getImpliedVolatility.
        assertEquals(0.3, g.getImpliedVolatility(), 0);

        final AlertImpl a = map("D17", "'instrumentType':'EQUITY','alertId':5,'triggerValue':1.5", AlertImpl.class);
        assertSame(InstrumentType.EQUITY, a.getInstrumentType());
        assertEquals(Long.valueOf(5), a.getAlertId());
        assertEquals(1.5, a.getTriggerValue(), 0);

        // News fields are not read yet; the message still maps to a NewsImpl.
        assertSame(NewsImpl.class, read("{'@T':'D18','headline':'up'}").getClass());
        // An unknown D-code reads as null (NoClass default), which maps to null.
        assertNull(read("{'@T':'D99','symbol':'IBM'}"));
    }
}

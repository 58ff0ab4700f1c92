/*
 * Converts the client's decoded feed objects (the *MsgImpl types, plus purge-book and book-delete
 * messages that map onto their own type) into the streamer's DataMessage implementations. The
 * constructor registers one Mapping for each input class in a map keyed by exact class.
 * map(Object) looks up the handler for the argument's runtime class, asks it for a fresh output
 * object through newimpl(), and lets it copy fields across. One instance each of PriceMapping,
 * QMDecimalMapping and QMLongDecimalMapping is shared by every mapping that needs it; each turns a
 * numeric wrapper into a Double and keeps null as null. Enum helpers translate tick, side, range,
 * imbalance, instrument and book-change values, giving null for null or unlisted input.
 */
package com.selvevia.streamer.client.impl;

import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.data.QMDecimal;
import com.selvevia.datacache.data.QMLongDecimal;
import com.selvevia.streamer.client.mapper.AlertMsgImpl;
import com.selvevia.streamer.client.mapper.BookOrderMsgImpl;
import com.selvevia.streamer.client.mapper.DerivativeInfoMsgImpl;
import com.selvevia.streamer.client.mapper.IVGreeksMsgImpl;
import com.selvevia.streamer.client.mapper.ImbalanceStatusMsgImpl;
import com.selvevia.streamer.client.mapper.IntervalMsgImpl;
import com.selvevia.streamer.client.mapper.LastSaleMsgImpl;
import com.selvevia.streamer.client.mapper.LimitUpLimitDownMsgImpl;
import com.selvevia.streamer.client.mapper.MMQuoteMsgImpl;
import com.selvevia.streamer.client.mapper.NethousePositionMsgImpl;
import com.selvevia.streamer.client.mapper.NewsMsgImpl;
import com.selvevia.streamer.client.mapper.PriceDataMsgImpl;
import com.selvevia.streamer.client.mapper.QuoteMsgImpl;
import com.selvevia.streamer.client.mapper.RangeIndicator;
import com.selvevia.streamer.client.mapper.SymbolInfoMsgImpl;
import com.selvevia.streamer.client.mapper.SymbolStatusMsgImpl;
import com.selvevia.streamer.client.mapper.TradeMsgImpl;
import com.selvevia.streamer.messages.market.BookOrder;
import com.selvevia.streamer.messages.market.DataMessage;
import com.selvevia.streamer.messages.market.ImbalanceType;
import com.selvevia.streamer.messages.market.InstrumentType;
import com.selvevia.streamer.messages.market.OrderSide;
import com.selvevia.streamer.messages.market.Tick;
import com.selvevia.streamer.messages.market.Trade;
import com.selvevia.streamer.messages.market.impl.AlertImpl;
import com.selvevia.streamer.messages.market.impl.BookDeleteImpl;
import com.selvevia.streamer.messages.market.impl.BookOrderImpl;
import com.selvevia.streamer.messages.market.impl.DataMessageImpl;
import com.selvevia.streamer.messages.market.impl.DerivativeInfoImpl;
import com.selvevia.streamer.messages.market.impl.IVGreeksImpl;
import com.selvevia.streamer.messages.market.impl.ImbalanceStatusImpl;
import com.selvevia.streamer.messages.market.impl.IntervalImpl;
import com.selvevia.streamer.messages.market.impl.LastSaleImpl;
import com.selvevia.streamer.messages.market.impl.LimitUpLimitDownImpl;
import com.selvevia.streamer.messages.market.impl.MMQuoteImpl;
import com.selvevia.streamer.messages.market.impl.NethousePositionImpl;
import com.selvevia.streamer.messages.market.impl.NewsImpl;
import com.selvevia.streamer.messages.market.impl.PriceDataImpl;
import com.selvevia.streamer.messages.market.impl.PurgeBookImpl;
import com.selvevia.streamer.messages.market.impl.QuoteImpl;
import com.selvevia.streamer.messages.market.impl.SymbolInfoImpl;
import com.selvevia.streamer.messages.market.impl.SymbolStatusImpl;
import com.selvevia.streamer.messages.market.impl.TradeImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class JsonMessageMapper {

    /**
     * Keyed by the exact runtime class of the input, because lookup uses getClass() and not
     * instanceof, so a subclass of a registered class finds no entry. The map is written only in
     * the constructor; nothing changes it afterwards.
     */
    private final Map<Class<?>, Mapping<?, ? extends DataMessage>> mappings;

    public JsonMessageMapper() {
        // The helpers hold no fields, so one instance of each is built here and handed to every
        // mapping that converts that kind of value.
        DataMessageMapping datamessage = new DataMessageMapping();
        PriceMapping price = new PriceMapping();
        QMDecimalMapping qmDecimal = new QMDecimalMapping();
        QMLongDecimalMapping qmLongDecimal = new QMLongDecimalMapping();

        // Each key must equal the input type parameter of the Mapping stored with it. map(Object)
        // calls the mapping through a raw type, so a key paired with a mapping for another input
        // class would compile but throw ClassCastException when that mapping's map runs.
        mappings = new HashMap<Class<?>, Mapping<?, ? extends DataMessage>>();
        mappings.put(PurgeBookImpl.class, new PurgeBookMapping(datamessage));
        mappings.put(BookDeleteImpl.class, new BookDeleteMapping(datamessage));
        mappings.put(QuoteMsgImpl.class, new QuoteMapping(price, qmDecimal));
        mappings.put(IntervalMsgImpl.class, new IntervalMapping(price, qmLongDecimal));
        mappings.put(MMQuoteMsgImpl.class, new MMQuoteMapping(price, qmDecimal));
        mappings.put(BookOrderMsgImpl.class, new BookOrderMapping(price));
        mappings.put(PriceDataMsgImpl.class, new PriceDataMapping(price, qmDecimal, qmLongDecimal));
        mappings.put(NethousePositionMsgImpl.class, new NethousePositionMapping(price));
        mappings.put(TradeMsgImpl.class, new TradeMapping(price, qmDecimal));
        mappings.put(SymbolInfoMsgImpl.class, new SymbolInfoMapping());
        mappings.put(SymbolStatusMsgImpl.class, new SymbolStatusMapping(price));
        mappings.put(DerivativeInfoMsgImpl.class, new DerivativeInfoMapping(price));
        mappings.put(LastSaleMsgImpl.class, new LastSaleMapping(price));
        mappings.put(LimitUpLimitDownMsgImpl.class, new LimitUpLimitDownMapping(price));
        mappings.put(IVGreeksMsgImpl.class, new IVGreeksMapping());
        mappings.put(ImbalanceStatusMsgImpl.class, new ImbalanceStatusMapping(price));
        mappings.put(AlertMsgImpl.class, new AlertMapping());
        mappings.put(NewsMsgImpl.class, new NewsMapping());
    }

    // Returns null when no mapping is registered for the input's class.
    public final DataMessage map(Object in) {
        // A null input is handled before the lookup so that getClass() is never called on null.
        if(in == null) return null;
        // Raw type: the wildcard value type cannot accept an Object argument, so the generic check
        // is dropped here. Correctness rests on the key-to-mapping pairing set up in the
        // constructor.
        Mapping m = this.mappings.get(in.getClass());
        if(m == null) return null;
        // A new output object is made on every call, so returned messages are never shared between
        // calls. Example: a TradeMsgImpl finds TradeMapping, which fills a fresh TradeImpl from
        // newimpl() and returns that same TradeImpl.
        return m.map(in, m.newimpl());
    }

    /**
     * Contract for handling one input class: newimpl() supplies an empty output, and map(in, out)
     * fills out from in and returns the message to hand back. Every implementation in this class
     * returns the same out it was given.
     */
    private interface Mapping<I, O extends DataMessageImpl> {
        O newimpl();
        DataMessage map(I in, O out);
    }

    /**
     * Input and output share one class, so mapping copies a purge-book message into a new instance
     * rather than passing the original object through.
     */
    private static final class PurgeBookMapping implements Mapping<PurgeBookImpl, PurgeBookImpl> {

        private final DataMessageMapping datamessage;

        public PurgeBookMapping(DataMessageMapping datamessage) {
            this.datamessage = datamessage;
        }

        @Override
        public final PurgeBookImpl newimpl() {
            return new PurgeBookImpl();
        }

        @Override
        public DataMessage map(PurgeBookImpl in, PurgeBookImpl out) {
            // Runs the base-message step shared with BookDeleteMapping on the same out. Its return
            // value is ignored because it returns out itself.
            this.datamessage.map(in, out);
            out.setSymbol(in.getSymbol());
            return out;
        }
    }

    /**
     * Same pattern as the purge-book mapping: a book-delete message is copied into a new instance
     * of its own class, carrying symbol, order reference and timestamp.
     */
    private static final class BookDeleteMapping implements Mapping<BookDeleteImpl, BookDeleteImpl> {

        private final DataMessageMapping datamessage;

        public BookDeleteMapping(DataMessageMapping datamessage) {
            this.datamessage = datamessage;
        }

        @Override
        public final BookDeleteImpl newimpl() {
            return new BookDeleteImpl();
        }

        @Override
        public final DataMessageImpl map(BookDeleteImpl in, BookDeleteImpl out) {
            this.datamessage.map(in, out);
            out.setSymbol(in.getSymbol());
            out.setOrderReference(in.getOrderReference());
            out.setTimestamp(in.getTimestamp());
            return out;
        }
    }

    /**
     * Copies a top-of-book quote. Ask and bid prices go through PriceMapping and sizes through
     * QMDecimalMapping, each giving a Double or null. Conditions, exchange codes, the indicator
     * and shares-per-size-unit are copied as they stand.
     */
    private static final class QuoteMapping implements Mapping<QuoteMsgImpl, QuoteImpl> {

        private final PriceMapping price;
        private final QMDecimalMapping qmDecimal;

        public QuoteMapping(PriceMapping price, QMDecimalMapping qmDecimal) {
            this.price = price;
            this.qmDecimal = qmDecimal;
        }

        @Override
        public final QuoteImpl newimpl() {
            return new QuoteImpl();
        }

        @Override
        public final DataMessageImpl map(QuoteMsgImpl in, QuoteImpl out) {
            out.setSymbol(in.getSymbol());
            out.setLocateCode(in.getLocateCode());
            out.setTimestamp(in.getTimestamp());
            out.setAskCondition(in.getAskCondition());
            out.setAskExcode(in.getAskExcode());
            out.setAskPrice(this.price.map(in.getAskPrice()));
            out.setAskSize(this.qmDecimal.map(in.getAskSize()));
            out.setBidCondition(in.getBidCondition());
            out.setBidExcode(in.getBidExcode());
            out.setBidPrice(this.price.map(in.getBidPrice()));
            out.setBidSize(this.qmDecimal.map(in.getBidSize()));
            out.setIndicator(in.getIndicator());
            out.setSharesPerSizeUnit(in.getSharesPerSizeUnit());

            return out;
        }
    }

    /**
     * Copies an interval bar. Open, high, low, last and VWAP are prices, and volume uses the
     * long-decimal helper. Start, open and last times and trade value are copied without
     * conversion.
     */
    private static final class IntervalMapping implements Mapping<IntervalMsgImpl, IntervalImpl> {

        private final PriceMapping price;
        private final QMLongDecimalMapping qmLongDecimal;

        public IntervalMapping(PriceMapping price, QMLongDecimalMapping qmLongDecimal) {
            this.price = price;
            this.qmLongDecimal = qmLongDecimal;
        }

        @Override
        public IntervalImpl newimpl() {
            return new IntervalImpl();
        }

        @Override
        public final DataMessageImpl map(IntervalMsgImpl in, IntervalImpl out) {
            out.setSymbol(in.getSymbol());
            out.setLocateCode(in.getLocateCode());
            out.setTimestamp(in.getTimestamp());
            out.setHigh(this.price.map(in.getHigh()));
            out.setLast(this.price.map(in.getLast()));
            out.setLastTime(in.getLastTime());
            out.setLow(this.price.map(in.getLow()));
            out.setOpen(this.price.map(in.getOpen()));
            out.setOpenTime(in.getOpenTime());
            out.setStartTime(in.getStartTime());
            out.setTradeValue(in.getTradeValue());
            // Volume uses QMLongDecimalMapping, not QMDecimalMapping, matching the getter's
            // QMLongDecimal type; the result is a Double either way.
            out.setVolume(this.qmLongDecimal.map(in.getVolume()));
            out.setVWAP(this.price.map(in.getVWAP()));
            return out;
        }
    }

    /**
     * Copies a market-maker quote. Unlike QuoteMapping, the ask and bid change fields are also
     * converted as prices, and the market-maker id is carried over. There are no condition or
     * exchange-code fields.
     */
    private static final class MMQuoteMapping implements Mapping<MMQuoteMsgImpl, MMQuoteImpl> {

        private final PriceMapping price;
        private final QMDecimalMapping qmDecimal;

        public MMQuoteMapping(PriceMapping price, QMDecimalMapping qmDecimal) {
            this.price = price;
            this.qmDecimal = qmDecimal;
        }

        @Override
        public final MMQuoteImpl newimpl() {
            return new MMQuoteImpl();
        }

        @Override
        public final DataMessageImpl map(MMQuoteMsgImpl in, MMQuoteImpl out) {
            out.setSymbol(in.getSymbol());
            out.setLocateCode(in.getLocateCode());
            out.setTimestamp(in.getTimestamp());
            out.setAskChange(this.price.map(in.getAskChange()));
            out.setAskPrice(this.price.map(in.getAskPrice()));
            out.setAskSize(this.qmDecimal.map(in.getAskSize()));
            out.setBidChange(this.price.map(in.getBidChange()));
            out.setBidPrice(this.price.map(in.getBidPrice()));
            out.setBidSize(this.qmDecimal.map(in.getBidSize()));
            out.setIndicator(in.getIndicator());
            out.setMarketMakerId(in.getMarketMakerID());
            out.setSharesPerSizeUnit(in.getSharesPerSizeUnit());

            return out;
        }
    }

    /**
     * Copies one order-book entry. The price is converted, while size is copied as it stands, not
     * through a decimal helper. Side and change type go through the enum helpers below.
     */
    private static final class BookOrderMapping implements Mapping<BookOrderMsgImpl, BookOrderImpl> {

        private final PriceMapping price;

        public BookOrderMapping(PriceMapping price) {
            this.price = price;
        }

        @Override
        public final BookOrderImpl newimpl() {
            return new BookOrderImpl();
        }

        @Override
        public final DataMessageImpl map(BookOrderMsgImpl in, BookOrderImpl out) {
            out.setSymbol(in.getSymbol());
            out.setExcode(in.getExcode());
            out.setLocateCode(in.getLocateCode());
            out.setTimestamp(in.getTimestamp());
            out.setFlags(in.getFlags());
            out.setLastUpdate(in.getLastUpdate());
            out.setMarketMakerId(in.getMarketMakerID());
            out.setOrderId(in.getOrderID());
            out.setOrderReference(in.getOrderReference());
            // OrderSideMapping gives null for any side other than BUYSIDE or SELLSIDE, including a
            // null side, so out may hold a null side.
            out.setOrderSide(OrderSideMapping.map(in.getOrderSide()));
            out.setPrice(this.price.map(in.getPrice()));
            out.setSize(in.getSize());
            out.setDisplay(in.getDisplay());
            // Both sides use BookOrder.ChangeType; the helper returns each listed constant as
            // itself and null for null.
            out.setOrderChangeType(BookOrderChangeTypeMapping.map(in.getOrderChangeType()));

            return out;
        }
    }

    /**
     * Copies the full price snapshot, the widest message here. Prices, changes and accumulated
     * trade value use PriceMapping, the last trade size uses QMDecimalMapping, and accumulated,
     * pre-market and post-market volumes use QMLongDecimalMapping. Percent changes, trade count,
     * annual high and low, times, exchange code and currency id are copied as they stand.
     */
    private static final class PriceDataMapping implements Mapping<PriceDataMsgImpl, PriceDataImpl> {

        private final PriceMapping price;
        private final QMDecimalMapping qmDecimal;
        private final QMLongDecimalMapping qmLongDecimal;

        public PriceDataMapping(PriceMapping price, QMDecimalMapping qmDecimal,
                                QMLongDecimalMapping qmLongDecimal) {
            this.price = price;
            this.qmDecimal = qmDecimal;
            this.qmLongDecimal = qmLongDecimal;
        }

        @Override
        public final PriceDataImpl newimpl() {
            return new PriceDataImpl();
        }

        @Override
        public final DataMessageImpl map(PriceDataMsgImpl in, PriceDataImpl out) {
            out.setSymbol(in.getSymbol());
            out.setLocateCode(in.getLocateCode());
            out.setTimestamp(in.getTimestamp());
            // Accumulated price and accumulated trade value both use the price helper, so both
            // arrive as Double or null.
            out.setAccumulatedPrice(this.price.map(in.getAccumulatedPrice()));
            out.setAccumulatedTradeValue(this.price.map(in.getAccumulatedTradeValue()));
            out.setAccumulatedVolume(this.qmLongDecimal.map(in.getAccumulatedVolume()));
            out.setChange(this.price.map(in.getChange()));
            out.setClose(this.price.map(in.getClose()));
            out.setHigh(this.price.map(in.getHigh()));
            out.setLast(this.price.map(in.getLast()));
            out.setLastTradeSize(this.qmDecimal.map(in.getLastTradeSize()));
            out.setLastTradeTime(in.getLastTradeTime());
            out.setLow(this.price.map(in.getLow()));
            out.setOpen(this.price.map(in.getOpen()));
            out.setPercentChange(in.getPercentChange());
            out.setPreviousClose(this.price.map(in.getPreviousClose()));
            // Tick passes through TickMapping; a value that is not DOWN, NONE or UP becomes null.
            out.setTick(TickMapping.map(in.getTick()));
            out.setTradeCount(in.getTradeCount());
            out.setTWAP(this.price.map(in.getTWAP()));
            out.setVWAP(this.price.map(in.getVWAP()));
            out.setAnnualHigh(in.getAnnualHigh());
            out.setAnnualLow(in.getAnnualLow());

            // Pre-market group: time and percent change copied, last and change converted as
            // prices, volume converted with the long-decimal helper.
            out.setPreMarketTradeTime(in.getPreMarketTradeTime());
            out.setPreMarketLast(this.price.map(in.getPreMarketLast()));
            out.setPreMarketVolume(this.qmLongDecimal.map(in.getPreMarketVolume()));
            out.setPreMarketChange(this.price.map(in.getPreMarketChange()));
            out.setPreMarketPercentChange(in.getPreMarketPercentChange());

            // Post-market group, handled the same way as the pre-market fields above.
            out.setPostMarketTradeTime(in.getPostMarketTradeTime());
            out.setPostMarketLast(this.price.map(in.getPostMarketLast()));
            out.setPostMarketVolume(this.qmLongDecimal.map(in.getPostMarketVolume()));
            out.setPostMarketChange(this.price.map(in.getPostMarketChange()));
            out.setPostMarketPercentChange(in.getPostMarketPercentChange());

            out.setLastTradeExcode(in.getLastTradeExcode());
            out.setCurrencyID(in.getCurrencyID());

            return out;
        }
    }

    /**
     * Copies net buy and sell activity for one market maker. Only the four value fields are
     * converted as prices. Volumes and transaction counts, both plain and block, are copied as
     * they stand.
     */
    private static final class NethousePositionMapping implements Mapping<NethousePositionMsgImpl, NethousePositionImpl> {

        private final PriceMapping price;

        public NethousePositionMapping(PriceMapping price) {
            this.price = price;
        }

        @Override
        public final NethousePositionImpl newimpl() {
            return new NethousePositionImpl();
        }

        @Override
        public final DataMessageImpl map(NethousePositionMsgImpl in, NethousePositionImpl out) {
            out.setSymbol(in.getSymbol());
            out.setLocateCode(in.getLocateCode());
            out.setTimestamp(in.getTimestamp());
            out.setBuyBlockTransactions(in.getBuyBlockTransactions());
            out.setBuyBlockValue(this.price.map(in.getBuyBlockValue()));
            out.setBuyBlockVolume(in.getBuyBlockVolume());
            out.setBuyTransactions(in.getBuyTransactions());
            out.setBuyValue(this.price.map(in.getBuyValue()));
            out.setBuyVolume(in.getBuyVolume());
            out.setMarketMakerId(in.getMarketMakerID());
            out.setSellBlockTransactions(in.getSellBlockTransactions());
            out.setSellBlockValue(this.price.map(in.getSellBlockValue()));
            out.setSellBlockVolume(in.getSellBlockVolume());
            out.setSellTransactions(in.getSellTransactions());
            out.setSellValue(this.price.map(in.getSellValue()));
            out.setSellVolume(in.getSellVolume());

            return out;
        }
    }

    /**
     * Copies a trade print. Price and VWAP are converted as prices and size through
     * QMDecimalMapping, while accumulated volume, buyer and seller ids, flags, match id and
     * sequence number are copied directly.
     */
    private static final class TradeMapping implements Mapping<TradeMsgImpl, TradeImpl> {

        private final PriceMapping price;
        private final QMDecimalMapping qmDecimal;

        public TradeMapping(PriceMapping price, QMDecimalMapping qmDecimal) {
            this.price = price;
            this.qmDecimal = qmDecimal;
        }

        @Override
        public final TradeImpl newimpl() {
            return new TradeImpl();
        }

        @Override
        public final DataMessageImpl map(TradeMsgImpl in, TradeImpl out) {
            out.setSymbol(in.getSymbol());
            out.setExcode(in.getExcode());
            out.setLocateCode(in.getLocateCode());
            out.setTimestamp(in.getTimestamp());
            out.setAccumulatedVolume(in.getAccumulatedVolume());
            out.setBuyerId(in.getBuyerID());
            out.setFlags(in.getFlags());
            out.setIndicator(in.getIndicator());
            out.setMatchId(in.getMatchID());
            out.setPrice(this.price.map(in.getPrice()));
            // The range indicator maps BUYSIDE, SELLSIDE, INRANGE and UNKNOWN to the Trade enum;
            // null or any other value becomes null.
            out.setRangeIndicator(RangeIndicatorMapping.map(in.getRangeIndicator()));
            out.setSellerId(in.getSellerID());
            out.setSequenceNumber(in.getSequenceNumber());
            out.setSize(this.qmDecimal.map(in.getSize()));
            out.setTick(TickMapping.map(in.getTick()));
            out.setVWAP(this.price.map(in.getVwap()));

            return out;
        }
    }

    /**
     * Copies static symbol attributes. No timestamp is set and no numeric helper is used; only the
     * instrument type goes through a helper, and halt, Reg SHO, PQE, caveat-emptor and board-lot
     * fields are copied as they stand.
     */
    private static final class SymbolInfoMapping implements Mapping<SymbolInfoMsgImpl, SymbolInfoImpl> {

        @Override
        public SymbolInfoImpl newimpl() {
            return new SymbolInfoImpl();
        }

        @Override
        public DataMessage map(SymbolInfoMsgImpl in, SymbolInfoImpl out) {
            out.setSymbol(in.getSymbol());
            out.setExcode(in.getExcode());
            out.setLocateCode(in.getLocateCode());
            // InstrumentTypeMapping returns each listed constant as itself, so EQUITY_OPTION stays
            // EQUITY_OPTION and null stays null.
            out.setInstrumenttype(InstrumentTypeMapping.map(in.getInstrumentType()));
            out.setCurrencyId(in.getCurrencyId());
            out.setHaltStatus(in.getHaltStatus());
            out.setHaltIndicator(in.getHaltIndicator());
            out.setRegSHOStatus(in.getRegSHOStatus());
            out.setPqe(in.getPqe());
            out.setCaveatEmptor(in.getCaveatEmptor());
            out.setBoardLotSize(in.getBoardLotSize());

            return out;
        }
    }

    /**
     * Copies a status change. Locate code and timestamp are not set here; the closing calculated
     * price is the only converted field.
     */
    private static final class SymbolStatusMapping implements Mapping<SymbolStatusMsgImpl, SymbolStatusImpl> {

        private final PriceMapping price;

        public SymbolStatusMapping(PriceMapping price) {
            this.price = price;
        }

        @Override
        public SymbolStatusImpl newimpl() {
            return new SymbolStatusImpl();
        }

        @Override
        public DataMessage map(SymbolStatusMsgImpl in, SymbolStatusImpl out) {
            out.setSymbol(in.getSymbol());
            out.setHaltIndicator(in.getHaltIndicator());
            out.setHaltStatus(in.getHaltStatus());
            out.setRegSHOStatus(in.getRegSHOStatus());
            out.setClosingCalculatedPrice(this.price.map(in.getClosingCalculatedPrice()));
            out.setEffectiveTime(in.getEffectiveTime());
            out.setOpeningTime(in.getOpeningTime());
            out.setNote(in.getNote());

            return out;
        }
    }

    /**
     * Copies contract details of a derivative. The minimum tick size is the only field converted
     * as a price; expiration, delivery, open interest, contract size and the call/put indicator
     * are copied unchanged.
     */
    private static final class DerivativeInfoMapping implements Mapping<DerivativeInfoMsgImpl, DerivativeInfoImpl> {

        private final PriceMapping price;

        public DerivativeInfoMapping(PriceMapping price) {
            this.price = price;
        }

        @Override
        public DerivativeInfoImpl newimpl() {
            return new DerivativeInfoImpl();
        }

        @Override
        public DataMessage map(DerivativeInfoMsgImpl in, DerivativeInfoImpl out) {
            out.setSymbol(in.getSymbol());
            out.setLocateCode(in.getLocateCode());
            out.setRootSymbol(in.getRootSymbol());
            out.setExpiration(in.getExpiration());
            out.setDelivery(in.getDelivery());
            out.setOpenInterest(in.getOpenInterest());
            out.setContractSize(in.getContractSize());
            out.setCallPutIndicator(in.getCallPutIndicator());
            out.setMinTickSize(this.price.map(in.getMinTickSize()));

            return out;
        }
    }

    /**
     * Copies a compact last-sale update. Last, previous close and change are converted as prices.
     * Accumulated volume is copied as it stands, unlike PriceDataMapping, which converts its
     * accumulated volume.
     */
    private static final class LastSaleMapping implements Mapping<LastSaleMsgImpl, LastSaleImpl> {
        private final PriceMapping price;

        public LastSaleMapping(PriceMapping price) {
            this.price = price;
        }

        @Override
        public LastSaleImpl newimpl() {
            return new LastSaleImpl();
        }

        @Override
        public DataMessage map(LastSaleMsgImpl in, LastSaleImpl out) {
            out.setTimestamp(in.getTimestamp());
            out.setSymbol(in.getSymbol());
            out.setLocateCode(in.getLocateCode());
            out.setLast(price.map(in.getLast()));
            out.setPreviousClose(price.map(in.getPreviousClose()));
            out.setAccumulatedVolume(in.getAccumulatedVolume());
            out.setChange(price.map(in.getChange()));
            out.setPercentChange(in.getPercentChange());
            // Shares TickMapping with the price-data and trade mappings, so unlisted ticks become
            // null here too.
            out.setTick(TickMapping.map(in.getTick()));
            out.setLastTradeExcode(in.getLastTradeExcode());

            return out;
        }
    }

    /**
     * Copies a limit-up/limit-down band: lower and upper limits as prices, plus the effective time
     * and the two not-executable flags.
     */
    private static final class LimitUpLimitDownMapping implements Mapping<LimitUpLimitDownMsgImpl, LimitUpLimitDownImpl> {

        private final PriceMapping price;

        /**
         * A private constructor is still reachable from the enclosing class, which is the only
         * place that builds this mapping.
         */
        private LimitUpLimitDownMapping(PriceMapping price) {
            this.price = price;
        }

        @Override
        public LimitUpLimitDownImpl newimpl() {
            return new LimitUpLimitDownImpl();
        }

        @Override
        public DataMessage map(LimitUpLimitDownMsgImpl in, LimitUpLimitDownImpl out) {

            out.setSymbol(in.getSymbol());
            out.setLocateCode(in.getLocateCode());
            out.setEffectiveTime(in.getEffectiveTime());
            out.setLowerLimit(price.map(in.getLowerLimit()));
            out.setUpperLimit(price.map(in.getUpperLimit()));
            out.setIsBidNotExecutable(in.getBidNotExecutable());
            out.setIsAskNotExecutable(in.getAskNotExecutable());

            return out;
        }
    }

    /**
     * Copies implied-volatility and Greek values. No helper is needed because every value except
     * the calculation time is copied as it stands.
     */
    private static final class IVGreeksMapping implements Mapping<IVGreeksMsgImpl, IVGreeksImpl> {

        @Override
        public IVGreeksImpl newimpl() {
            return new IVGreeksImpl();
        }

        @Override
        public DataMessage map(IVGreeksMsgImpl in, IVGreeksImpl out) {

            out.setSymbol(in.getSymbol());
            // Date(long) reads the value as milliseconds since the epoch; for example, 1000
            // becomes one second after the epoch.
            out.setLastCalculation(new Date(in.getLastCalculation()));
            out.setDelta(in.getDelta());
            out.setGamma(in.getGamma());
            out.setVega(in.getVega());
            out.setRho(in.getRho());
            out.setTheta(in.getTheta());
            // The input's mid IV and mid IV change fill the output's plain implied-volatility
            // fields. Bid and ask IV keep their own fields.
            out.setImpliedVolatility(in.getMidIV());
            out.setImpliedVolatilityChange(in.getMidIVChange());
            out.setBidImpliedVolatility(in.getBidIV());
            out.setAskImpliedVolatility(in.getAskIV());
            out.setMark(in.getMark());
            out.setIntrinsicValue(in.getIntrinsicValue());
            out.setExtrinsicValue(in.getExtrinsicValue());

            return out;
        }
    }

    /**
     * Copies an auction imbalance. The reference, near and far indicative prices are converted.
     * Size, paired volume and price variation are copied as they stand.
     */
    private static final class ImbalanceStatusMapping implements Mapping<ImbalanceStatusMsgImpl, ImbalanceStatusImpl> {

        private final PriceMapping price;

        private ImbalanceStatusMapping(PriceMapping price) {
            this.price = price;
        }

        @Override
        public ImbalanceStatusImpl newimpl() {
            return new ImbalanceStatusImpl();
        }

        @Override
        public DataMessage map(ImbalanceStatusMsgImpl in, ImbalanceStatusImpl out) {

            out.setSymbol(in.getSymbol());
            out.setLocateCode(in.getLocateCode());
            out.setTimestamp(in.getTimestamp());
            // The input uses the datacache ImbalanceType, whose constants are spelled differently.
            // Example: Opening becomes OPENING_IMBALANCE.
            out.setImbalanceType(ImbalanceTypeMapping.map(in.getImbalanceType()));
            // Reuses the order-side helper, so a side other than BUYSIDE or SELLSIDE ends up null.
            out.setSide(OrderSideMapping.map(in.getSide()));
            out.setReferencePrice(price.map(in.getReferencePrice()));
            out.setSize(in.getSize());
            out.setPairedVolume(in.getPairedVolume());
            out.setNearIndicativePrice(price.map(in.getNearIndicativePrice()));
            out.setFarIndicativePrice(price.map(in.getFarIndicativePrice()));
            out.setPriceVariation(in.getPriceVariation());

            return out;
        }
    }

    /**
     * Copies an alert trigger: identification fields, instrument type through
     * InstrumentTypeMapping, alert id and trigger value.
     */
    private static final class AlertMapping implements Mapping<AlertMsgImpl, AlertImpl> {

        @Override
        public final AlertImpl newimpl() {
            return new AlertImpl();
        }

        @Override
        public final DataMessageImpl map(AlertMsgImpl in, AlertImpl out) {
            out.setSymbol(in.getSymbol());
            out.setLocateCode(in.getLocateCode());
            out.setTimestamp(in.getTimestamp());
            out.setInstrumenttype(InstrumentTypeMapping.map(in.getInstrumentType()));
            out.setAlertId(in.getAlertId());
            out.setTriggerValue(in.getTriggerValue());

            return out;
        }
    }

    /**
     * map returns the fresh NewsImpl from newimpl() and reads nothing from the input.
     */
    private static final class NewsMapping implements Mapping<NewsMsgImpl, NewsImpl> {

        @Override
        public final NewsImpl newimpl() {
            return new NewsImpl();
        }

        @Override
        public final DataMessageImpl map(NewsMsgImpl in, NewsImpl out) {
            return out;
        }
    }

    /**
     * Base-message step used by the purge-book and book-delete mappings. It returns out as given,
     * without reading in.
     */
    private static final class DataMessageMapping {

        private DataMessageImpl map(DataMessage in, DataMessageImpl out) {
            return out;
        }
    }

    /**
     * Abstract with only a static method, so it is never instantiated. Each listed constant maps
     * to the same constant of the same enum. The trailing null covers any constant without a case,
     * as well as null input.
     */
    private static abstract class InstrumentTypeMapping {

        public static final InstrumentType map(InstrumentType in) {
            if (in == null)        return null;
            switch (in) {
                case BOND:              return InstrumentType.BOND;
                case CASH:              return InstrumentType.CASH;
                case COMPOSITE:         return InstrumentType.COMPOSITE;
                case FUTURE:            return InstrumentType.FUTURE;
                case FUTURE_OPTION:     return InstrumentType.FUTURE_OPTION;
                case FOREX:             return InstrumentType.FOREX;
                case INDEX:             return InstrumentType.INDEX;
                case MUTUAL_FUND:       return InstrumentType.MUTUAL_FUND;
                case MONEY_MARKET_FUND: return InstrumentType.MONEY_MARKET_FUND;
                case MARKET_STAT:       return InstrumentType.MARKET_STAT;
                case EQUITY:            return InstrumentType.EQUITY;
                case EQUITY_OPTION:     return InstrumentType.EQUITY_OPTION;
                case GOVT_BOND:         return InstrumentType.GOVT_BOND;
                case MUNI_BOND:         return InstrumentType.MUNI_BOND;
                case CORP_BOND:         return InstrumentType.CORP_BOND;
                case ETF:               return InstrumentType.ETF;
                case FUTURE_SPREAD:     return InstrumentType.FUTURE_SPREAD;
                case OPTION_ROOT:       return InstrumentType.OPTION_ROOT;
                case UNKNOWN:           return InstrumentType.UNKNOWN;
                case RATE:              return InstrumentType.RATE;
            }
            return null;
        }
    }

    /**
     * Translates the datacache imbalance enum into the streamer enum. Several names change, for
     * example Regulatory becomes REGULATORY_IMBALANCE and Halt becomes HALT_IMBALANCE. An unlisted
     * constant falls past the switch and gives null.
     */
    private static abstract class ImbalanceTypeMapping {

        public static final ImbalanceType map(com.selvevia.datacache.data.ImbalanceType in) {
            if (in == null) return null;
            switch (in) {
                case None: return ImbalanceType.NONE;
                case Market: return ImbalanceType.MARKET;
                case MOC: return ImbalanceType.MOC;
                case Regulatory: return ImbalanceType.REGULATORY_IMBALANCE;
                case Opening: return ImbalanceType.OPENING_IMBALANCE;
                case Unknown: return ImbalanceType.UNKNOWN;
                case IPO: return ImbalanceType.IPO_IMBALANCE;
                case Halt: return ImbalanceType.HALT_IMBALANCE;
                case Equilibrium: return ImbalanceType.EQUILIBRIUM;
            }
            return null;
        }
    }

    /**
     * Compares by identity against the two client constants. Any other value, including null,
     * gives null instead of an exception.
     */
    private static abstract class OrderSideMapping {

        public static final OrderSide map(com.selvevia.streamer.client.mapper.OrderSide in) {
            if (com.selvevia.streamer.client.mapper.OrderSide.BUYSIDE == in)
                return OrderSide.BUYSIDE;
            if (com.selvevia.streamer.client.mapper.OrderSide.SELLSIDE == in)
                return OrderSide.SELLSIDE;
            return null;
        }
    }

    /**
     * Null stays null instead of becoming 0.0, so an absent price remains distinguishable from a
     * zero price. Example: a Price whose doubleValue() is 12.5 becomes the Double 12.5.
     */
    private static final class PriceMapping {

        public final Double map(Price in) {
            return in != null? in.doubleValue() : null;
        }
    }

    /**
     * Same null-preserving conversion for QMDecimal values, used for quote, trade and last-trade
     * sizes.
     */
    private static final class QMDecimalMapping {

        public final Double map(QMDecimal in) {
            return in != null? in.doubleValue() : null;
        }
    }

    /**
     * Same null-preserving conversion for QMLongDecimal values, used for interval and price-data
     * volumes.
     */
    private static final class QMLongDecimalMapping {

        public final Double map(QMLongDecimal in) {
            return in != null? in.doubleValue() : null;
        }
    }

    /**
     * Translates the client tick enum by identity checks. DOWN, NONE and UP map to the streamer
     * Tick; null or any other constant gives null.
     */
    private static abstract class TickMapping {

        public static final Tick map(
                com.selvevia.streamer.client.mapper.Tick in) {
            if (com.selvevia.streamer.client.mapper.Tick.DOWN == in)
                return Tick.DOWN;
            if (com.selvevia.streamer.client.mapper.Tick.NONE == in)
                return Tick.NONE;
            if (com.selvevia.streamer.client.mapper.Tick.UP == in)
                return Tick.UP;
            return null;
        }
    }

    /**
     * Input and output are the same BookOrder.ChangeType, so ADD, CANCEL, EXECUTE and MODIFY each
     * come back unchanged. Null or an unlisted constant gives null.
     */
    private static abstract class BookOrderChangeTypeMapping {

        public static BookOrder.ChangeType map(
                BookOrder.ChangeType in) {
            if (in == null) return null;
            switch (in) {

                case ADD:
                    return BookOrder.ChangeType.ADD;
                case CANCEL:
                    return BookOrder.ChangeType.CANCEL;
                case EXECUTE:
                    return BookOrder.ChangeType.EXECUTE;
                case MODIFY:
                    return BookOrder.ChangeType.MODIFY;
            }
            return null;
        }
    }

    /**
     * Maps the client RangeIndicator onto Trade.RangeIndicator by identity checks, giving null for
     * null or any constant not listed.
     */
    private static abstract class RangeIndicatorMapping {

        public static final Trade.RangeIndicator map(
                RangeIndicator in) {
            if (RangeIndicator.BUYSIDE == in)
                return Trade.RangeIndicator.BUYSIDE;
            if (RangeIndicator.SELLSIDE == in)
                return Trade.RangeIndicator.SELLSIDE;
            if (RangeIndicator.INRANGE == in)
                return Trade.RangeIndicator.INRANGE;
            if (RangeIndicator.UNKNOWN == in)
                return Trade.RangeIndicator.UNKNOWN;
            return null;
        }
    }
}

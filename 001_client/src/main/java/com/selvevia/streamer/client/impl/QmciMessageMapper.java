/*
 * Converts message objects from the data cache into the streamer's client-side message objects.
 * The public map method looks up a converter by the input's exact runtime class in a table that
 * the constructor fills once. That converter creates a new output object through newimpl and
 * copies the fields across. Price and decimal values pass through small helpers that turn them
 * into boxed doubles and keep null as null. Enum values pass through static mappers that return
 * null for any value they don't list. The converters share the helper instances, which hold no
 * fields, so one mapper can serve many calls.
 */
package com.selvevia.streamer.client.impl;

import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.data.QMDecimal;
import com.selvevia.datacache.data.QMLongDecimal;
import com.selvevia.datacache.data.RangeIndicator;
import com.selvevia.datacache.messaging.GenericDataMessage;
import com.selvevia.datacache.messaging.impl.Alert;
import com.selvevia.datacache.messaging.impl.BookDelete;
import com.selvevia.datacache.messaging.impl.BookOrder;
import com.selvevia.datacache.messaging.impl.DerivativeInfo;
import com.selvevia.datacache.messaging.impl.IVGreeks;
import com.selvevia.datacache.messaging.impl.ImbalanceStatus;
import com.selvevia.datacache.messaging.impl.Interval;
import com.selvevia.datacache.messaging.impl.LimitUpLimitDown;
import com.selvevia.datacache.messaging.impl.MMQuote;
import com.selvevia.datacache.messaging.impl.NethousePosition;
import com.selvevia.datacache.messaging.impl.PriceData;
import com.selvevia.datacache.messaging.impl.PurgeBook;
import com.selvevia.datacache.messaging.impl.Quote;
import com.selvevia.datacache.messaging.impl.Trade;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.DataMessage;
import com.selvevia.streamer.messages.market.ImbalanceType;
import com.selvevia.streamer.messages.market.InstrumentType;
import com.selvevia.streamer.messages.market.OrderSide;
import com.selvevia.streamer.messages.market.Tick;
import com.selvevia.streamer.messages.market.impl.AlertImpl;
import com.selvevia.streamer.messages.market.impl.BookDeleteImpl;
import com.selvevia.streamer.messages.market.impl.BookOrderImpl;
import com.selvevia.streamer.messages.market.impl.DataMessageImpl;
import com.selvevia.streamer.messages.market.impl.DerivativeInfoImpl;
import com.selvevia.streamer.messages.market.impl.DividendImpl;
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
import com.selvevia.streamer.messages.qmci.Dividend;
import com.selvevia.streamer.messages.qmci.LastSale;
import com.selvevia.streamer.messages.qmci.News;
import com.selvevia.streamer.messages.qmci.SymbolInfo;
import com.selvevia.streamer.messages.qmci.SymbolStatus;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Only the public no-argument constructor and map are reachable from outside. All the converter
 * and helper classes are private and nested, so new message types can only be supported by editing
 * this class.
 */
public final class QmciMessageMapper {

  /**
   * This map keeps track of the registered mapping instances for each type of message. The mapping
   * instances are initialized in the constructor and should not be changed at runtime.
   */
  private final Map<Class<?>, Mapping<?, ? extends DataMessage>> mappings;

  /**
   * Builds the helper instances once and hands the same instances to each converter that needs
   * them. Because the helpers hold no state, sharing them has no effect on results. The table must
   * be complete when the constructor returns, because map only reads it.
   */
  public QmciMessageMapper() {
    // A single instance of each helper is enough, because none of them keeps data between calls.
    final DataMessageMapping datamessage = new DataMessageMapping();
    final PriceMapping price = new PriceMapping();
    final QMDecimalMapping qmDecimal = new QMDecimalMapping();
    final QMLongDecimalMapping qmLongDecimal = new QMLongDecimalMapping();
    // The keys are the concrete data cache classes, and map matches them with getClass. A subclass
    // of a registered type therefore finds no entry unless that subclass is registered itself.
    mappings = new HashMap<Class<?>, Mapping<?, ? extends DataMessage>>();
    // PurgeBook and BookDelete are the only converters built with the data message helper. The
    // others copy the common fields, such as symbol, locate code and timestamp, themselves.
    mappings.put(PurgeBook.class, new PurgeBookMapping(datamessage));
    mappings.put(BookDelete.class, new BookDeleteMapping(datamessage));
    // Quote and MMQuote sizes use the QMDecimal helper. Interval volume uses the QMLongDecimal
    // helper. Each converter gets only the helpers whose input types its source fields return.
    mappings.put(Quote.class, new QuoteMapping(price, qmDecimal));
    mappings.put(Interval.class, new IntervalMapping(price, qmLongDecimal));
    mappings.put(MMQuote.class, new MMQuoteMapping(price, qmDecimal));
    mappings.put(BookOrder.class, new BookOrderMapping(price));
    // PriceData is the only converter that needs all three numeric helpers, because it carries
    // prices, per-trade sizes and accumulated volumes.
    mappings.put(PriceData.class, new PriceDataMapping(price, qmDecimal, qmLongDecimal));
    mappings.put(NethousePosition.class, new NethousePositionMapping(price));
    mappings.put(Trade.class, new TradeMapping(price, qmDecimal));
    // The converters for SymbolInfo, IVGreeks, Alert and News take no helpers: their fields are
    // either copied directly or mapped through the static enum mappers.
    mappings.put(SymbolInfo.class, new SymbolInfoMapping());
    mappings.put(SymbolStatus.class, new SymbolStatusMapping(price));
    mappings.put(DerivativeInfo.class, new DerivativeInfoMapping(price));
    mappings.put(LastSale.class, new LastSaleMapping(price));
    mappings.put(LimitUpLimitDown.class, new LimitUpLimitDownMapping(price));
    mappings.put(IVGreeks.class, new IVGreeksMapping());
    mappings.put(ImbalanceStatus.class, new ImbalanceStatusMapping(price));
    mappings.put(Alert.class, new AlertMapping());
    mappings.put(News.class, new NewsMapping());
    mappings.put(Dividend.class, new DividendMapping(price));
  }

  /**
   * Maps a qmci message from the data cache to streamer core entity for consumption by client.
   * 
   * @param in The qmci message from the data cache.
   * @return The streamer core entity for consumption by client or null if the input is null or
   *         no mapping is registered for its type.
   */
  public final DataMessage map(final Object in) {
    // A null input returns null before any lookup, so callers get the same null result as for an
    // unknown type.
    if (in == null)
      return null;
    // The lookup uses the raw Mapping type because the table's value type can't tie the input
    // class to the converter's type parameter. The unchecked call below relies on the constructor
    // having paired each key class with the converter for that class. For example, a Trade
    // instance finds TradeMapping, which casts it to Trade without failing.
    final Mapping mapping = mappings.get(in.getClass());
    // A type with no registered converter returns null instead of throwing, so callers must check
    // for null after each call.
    if (mapping == null)
      return null;
    // newimpl runs on every call, so each result is a new object that no earlier call has
    // returned. The converter fills that object and returns it.
    return mapping.map(in, mapping.newimpl());
  }

  /**
   * Converts a data cache message into a newly created streamer message.
   */
  private interface Mapping<I, O extends DataMessageImpl> {
    /**
     * Must return a new, empty output object on each call. map fills it in place, so returning a
     * shared instance would let one result overwrite another.
     */
    public O newimpl();

    /**
     * Copies the input's fields into out and returns out. The return type is the broad
     * DataMessage, so converters may narrow it to DataMessageImpl.
     */
    public DataMessage map(final I in, O out);
  }

  /**
   * Converts a book purge notice. Only the symbol is copied here, after the shared data message
   * step.
   */
  private final static class PurgeBookMapping implements Mapping<PurgeBook, PurgeBookImpl> {

    private final DataMessageMapping datamessage;

    public PurgeBookMapping(final DataMessageMapping datamessage) {
      this.datamessage = datamessage;
    }

    @Override
    public final PurgeBookImpl newimpl() {
      return new PurgeBookImpl();
    }

    @Override
    public DataMessage map(final PurgeBook in, final PurgeBookImpl out) {
      // The shared data message step runs first, so the specific setters below have the final say
      // on any field both of them touch.
      datamessage.map(in, out);
      out.setSymbol(in.getSymbol());
      return out;
    }
  }

  /**
   * Converts the deletion of a single book order, identified by symbol and order reference.
   */
  private final static class BookDeleteMapping implements Mapping<BookDelete, BookDeleteImpl> {

    private final DataMessageMapping datamessage;

    public BookDeleteMapping(final DataMessageMapping datamessage) {
      this.datamessage = datamessage;
    }

    @Override
    public final BookDeleteImpl newimpl() {
      return new BookDeleteImpl();
    }

    @Override
    public final DataMessageImpl map(final BookDelete in, final BookDeleteImpl out) {
      // Same order as in PurgeBookMapping: the shared step first, then the fields specific to this
      // type.
      datamessage.map(in, out);
      out.setSymbol(in.getSymbol());
      // The order reference is copied unchanged. It is the only key in this message that tells the
      // client which book entry to remove.
      out.setOrderReference(in.getOrderReference());
      out.setTimestamp(in.getTimestamp());
      return out;
    }

  }

  /**
   * Converts a top-of-book quote. The ask and bid prices become doubles, the sizes are read from
   * the decimal getters, and condition and exchange codes are copied as they are.
   */
  private final static class QuoteMapping implements Mapping<Quote, QuoteImpl> {

    private final PriceMapping price;
    private final QMDecimalMapping qmDecimal;

    public QuoteMapping(final PriceMapping price, final QMDecimalMapping qmDecimal) {
      this.price = price;
      this.qmDecimal = qmDecimal;
    }

    @Override
    public final QuoteImpl newimpl() {
      return new QuoteImpl();
    }

    @Override
    public final DataMessageImpl map(final Quote in, final QuoteImpl out) {
      // The symbol, locate code and timestamp header fields are copied directly. Most of the other
      // converters begin with the same three setters.
      out.setSymbol(in.getSymbol());
      out.setLocateCode(in.getLocateCode());
      out.setTimestamp(in.getTimestamp());
      out.setAskCondition(in.getAskCondition());
      out.setAskExcode(in.getAskExcode());
      out.setAskPrice(price.map(in.getAskPrice()));
      // The size is read from getDecimalAskSize rather than a plain size getter, so the client
      // gets a double. A null decimal arrives as a null size.
      out.setAskSize(qmDecimal.map(in.getDecimalAskSize()));
      out.setBidCondition(in.getBidCondition());
      out.setBidExcode(in.getBidExcode());
      out.setBidPrice(price.map(in.getBidPrice()));
      out.setBidSize(qmDecimal.map(in.getDecimalBidSize()));
      out.setIndicator(in.getIndicator());
      out.setSharesPerSizeUnit(in.getSharesPerSizeUnit());
      return out;
    }
  }

  /**
   * Converts a bar summary: the open, high, low and last prices with their times, the traded
   * value, the volume and the VWAP.
   */
  private final static class IntervalMapping implements Mapping<Interval, IntervalImpl> {

    private final PriceMapping price;
    private final QMLongDecimalMapping qmLongDecimal;

    public IntervalMapping(final PriceMapping price, final QMLongDecimalMapping qmLongDecimal) {
      this.price = price;
      this.qmLongDecimal = qmLongDecimal;
    }

    @Override
    public IntervalImpl newimpl() {
      return new IntervalImpl();
    }

    @Override
    public final DataMessageImpl map(final Interval in, final IntervalImpl out) {
      out.setSymbol(in.getSymbol());
      out.setLocateCode(in.getLocateCode());
      out.setTimestamp(in.getTimestamp());
      // Each price passes through the shared price helper, so a missing high, low, open, last or
      // VWAP in the input stays null in the output instead of becoming zero.
      out.setHigh(price.map(in.getHigh()));
      out.setLast(price.map(in.getLast()));
      out.setLastTime(in.getLastTime());
      out.setLow(price.map(in.getLow()));
      out.setOpen(price.map(in.getOpen()));
      out.setOpenTime(in.getOpenTime());
      out.setStartTime(in.getStartTime());
      out.setTradeValue(in.getTradeValue());
      // Volume uses the long-decimal helper, unlike the Quote sizes, which go through the
      // QMDecimal helper.
      out.setVolume(qmLongDecimal.map(in.getDecimalVolume()));
      out.setVWAP(price.map(in.getVWAP()));
      return out;
    }
  }

  /**
   * Converts a market maker's quote. It adds the ask and bid changes and the market maker id to
   * the Quote fields, and it has no condition or exchange codes.
   */
  private final static class MMQuoteMapping implements Mapping<MMQuote, MMQuoteImpl> {

    private final PriceMapping price;
    private final QMDecimalMapping qmDecimal;

    public MMQuoteMapping(final PriceMapping price, final QMDecimalMapping qmDecimal) {
      this.price = price;
      this.qmDecimal = qmDecimal;
    }

    @Override
    public final MMQuoteImpl newimpl() {
      return new MMQuoteImpl();
    }

    @Override
    public final DataMessageImpl map(final MMQuote in, final MMQuoteImpl out) {
      out.setSymbol(in.getSymbol());
      out.setLocateCode(in.getLocateCode());
      out.setTimestamp(in.getTimestamp());
      // The ask and bid change values are typed as prices, so they also go through the price
      // helper and keep null.
      out.setAskChange(price.map(in.getAskChange()));
      out.setAskPrice(price.map(in.getAskPrice()));
      out.setAskSize(qmDecimal.map(in.getDecimalAskSize()));
      out.setBidChange(price.map(in.getBidChange()));
      out.setBidPrice(price.map(in.getBidPrice()));
      out.setBidSize(qmDecimal.map(in.getDecimalBidSize()));
      out.setIndicator(in.getIndicator());
      out.setMarketMakerId(in.getMarketMakerID());
      out.setSharesPerSizeUnit(in.getSharesPerSizeUnit());
      return out;
    }
  }

  /**
   * Converts a single order-book entry, including its side, its price and how the order changed.
   */
  private final static class BookOrderMapping implements Mapping<BookOrder, BookOrderImpl> {

    private final PriceMapping price;

    public BookOrderMapping(final PriceMapping price) {
      this.price = price;
    }

    @Override
    public final BookOrderImpl newimpl() {
      return new BookOrderImpl();
    }

    @Override
    public final DataMessageImpl map(final BookOrder in, final BookOrderImpl out) {
      out.setSymbol(in.getSymbol());
      out.setExcode(in.getExcode());
      out.setLocateCode(in.getLocateCode());
      out.setTimestamp(in.getTimestamp());
      out.setFlags(in.getFlags());
      out.setLastUpdate(in.getLastUpdate());
      out.setMarketMakerId(in.getMarketMakerID());
      out.setOrderId(in.getOrderID());
      out.setOrderReference(in.getOrderReference());
      // Side values other than buy or sell, and null, come out as null.
      out.setOrderSide(OrderSideMapping.map(in.getOrderSide()));
      out.setPrice(price.map(in.getPrice()));
      out.setSize(in.getSize());
      out.setDisplay(in.isDisplay());
      // The change type helper switches on its input without a null check, so a BookOrder whose
      // change type is null throws NullPointerException here and no message is returned.
      out.setOrderChangeType(BookOrderChangeTypeMapping.map(in.getOrderChangeType()));
      return out;
    }
  }

  /**
   * Converts the full price snapshot: session values, accumulated totals, and the pre-market and
   * post-market fields, each with its own last price, volume, change and percent change.
   */
  private final static class PriceDataMapping implements Mapping<PriceData, PriceDataImpl> {

    private final PriceMapping price;
    private final QMDecimalMapping qmDecimal;
    private final QMLongDecimalMapping qmLongDecimal;

    public PriceDataMapping(final PriceMapping price, final QMDecimalMapping qmDecimal,
        final QMLongDecimalMapping qmLongDecimal) {
      this.price = price;
      this.qmDecimal = qmDecimal;
      this.qmLongDecimal = qmLongDecimal;
    }

    @Override
    public final PriceDataImpl newimpl() {
      return new PriceDataImpl();
    }

    @Override
    public final DataMessageImpl map(final PriceData in, final PriceDataImpl out) {
      out.setSymbol(in.getSymbol());
      out.setLocateCode(in.getLocateCode());
      out.setTimestamp(in.getTimestamp());
      // The accumulated price and the accumulated trade value both go through the price helper.
      // The accumulated volume uses the long-decimal helper.
      out.setAccumulatedPrice(price.map(in.getAccumulatedPrice()));
      out.setAccumulatedTradeValue(price.map(in.getAccumulatedTradeValue()));
      out.setAccumulatedVolume(qmLongDecimal.map(in.getDecimalAccumulatedVolume()));
      out.setChange(price.map(in.getChange()));
      out.setClose(price.map(in.getClose()));
      out.setHigh(price.map(in.getHigh()));
      out.setLast(price.map(in.getLast()));
      out.setLastTradeSize(qmDecimal.map(in.getDecimalLastTradeSize()));
      out.setLastTradeTime(in.getLastTradeTime());
      out.setLow(price.map(in.getLow()));
      out.setOpen(price.map(in.getOpen()));
      out.setPercentChange(in.getPercentChange());
      out.setPreviousClose(price.map(in.getPreviousClose()));
      // The tick direction is converted with the same enum mapper that Trade and LastSale use.
      out.setTick(TickMapping.map(in.getTick()));
      // The output's trade count is filled from the input's tic volume getter. Percent changes are
      // copied as plain values, without the price helper.
      out.setTradeCount(in.getTicVolume());
      out.setTWAP(price.map(in.getTWAP()));
      out.setVWAP(price.map(in.getVWAP()));
      out.setAnnualHigh(in.isAnnualHigh());
      out.setAnnualLow(in.isAnnualLow());
      out.setPreMarketTradeTime(in.getPreMarketTradeTime());
      out.setPreMarketLast(price.map(in.getPreMarketLast()));
      out.setPreMarketVolume(qmLongDecimal.map(in.getDecimalPreMarketVolume()));
      out.setPreMarketChange(price.map(in.getPreMarketChange()));
      out.setPreMarketPercentChange(in.getPreMarketPercentChange());
      out.setPostMarketTradeTime(in.getPostMarketTradeTime());
      out.setPostMarketLast(price.map(in.getPostMarketLast()));
      out.setPostMarketVolume(qmLongDecimal.map(in.getDecimalPostMarketVolume()));
      out.setPostMarketChange(price.map(in.getPostMarketChange()));
      out.setPostMarketPercentChange(in.getPostMarketPercentChange());
      out.setLastTradeExcode(in.getLastTradeExcode());
      out.setCurrencyID(in.getCurrencyID());
      return out;
    }

  }

  /**
   * Converts buy and sell totals for one market maker. The transaction counts and volumes are
   * copied directly, and only the values go through the price helper.
   */
  private final static class NethousePositionMapping
      implements Mapping<NethousePosition, NethousePositionImpl> {

    private final PriceMapping price;

    public NethousePositionMapping(final PriceMapping price) {
      this.price = price;
    }

    @Override
    public final NethousePositionImpl newimpl() {
      return new NethousePositionImpl();
    }

    @Override
    public final DataMessageImpl map(final NethousePosition in, final NethousePositionImpl out) {
      out.setSymbol(in.getSymbol());
      out.setLocateCode(in.getLocateCode());
      out.setTimestamp(in.getTimestamp());
      out.setBuyBlockTransactions(in.getBuyBlockTransactions());
      // Block value and total value go through the price helper for both sides. The block volumes
      // are copied as they arrive.
      out.setBuyBlockValue(price.map(in.getBuyBlockValue()));
      out.setBuyBlockVolume(in.getBuyBlockVolume());
      out.setBuyTransactions(in.getBuyTransactions());
      out.setBuyValue(price.map(in.getBuyValue()));
      out.setBuyVolume(in.getBuyVolume());
      out.setMarketMakerId(in.getMarketMakerID());
      out.setSellBlockTransactions(in.getSellBlockTransactions());
      out.setSellBlockValue(price.map(in.getSellBlockValue()));
      out.setSellBlockVolume(in.getSellBlockVolume());
      out.setSellTransactions(in.getSellTransactions());
      out.setSellValue(price.map(in.getSellValue()));
      out.setSellVolume(in.getSellVolume());
      return out;
    }
  }

  /**
   * Converts one trade print, including buyer and seller ids, the match id, the sequence number,
   * the range indicator and the tick.
   */
  private final static class TradeMapping implements Mapping<Trade, TradeImpl> {

    private final PriceMapping price;
    private final QMDecimalMapping qmDecimal;

    public TradeMapping(final PriceMapping price, final QMDecimalMapping qmDecimal) {
      this.price = price;
      this.qmDecimal = qmDecimal;
    }

    @Override
    public final TradeImpl newimpl() {
      return new TradeImpl();
    }

    @Override
    public final DataMessageImpl map(final Trade in, final TradeImpl out) {
      out.setSymbol(in.getSymbol());
      out.setExcode(in.getExcode());
      out.setLocateCode(in.getLocateCode());
      out.setTimestamp(in.getTimestamp());
      // The accumulated volume is passed on directly here, unlike PriceData, where it goes through
      // the long-decimal helper.
      out.setAccumulatedVolume(in.getAccumulatedVolume());
      out.setBuyerId(in.getBuyerID());
      out.setFlags(in.getFlags());
      out.setIndicator(in.getIndicator());
      out.setMatchId(in.getMatchID());
      out.setPrice(price.map(in.getPrice()));
      // Range indicators other than the four listed ones, including null, become null.
      out.setRangeIndicator(RangeIndicatorMapping.map(in.getRangeIndicator()));
      out.setSellerId(in.getSellerID());
      out.setSequenceNumber(in.getSequenceNumber());
      // The trade size is read from the decimal getter, so a missing size stays null.
      out.setSize(qmDecimal.map(in.getDecimalSize()));
      out.setTick(TickMapping.map(in.getTick()));
      out.setVWAP(price.map(in.getVWAP()));
      return out;
    }
  }

  /**
   * Converts reference data for a symbol. Only the instrument type is translated; all other fields
   * are copied as they arrive.
   */
  private final static class SymbolInfoMapping implements Mapping<SymbolInfo, SymbolInfoImpl> {

    public SymbolInfoMapping() {}

    @Override
    public SymbolInfoImpl newimpl() {
      return new SymbolInfoImpl();
    }

    @Override
    public DataMessage map(final SymbolInfo in, final SymbolInfoImpl out) {
      out.setSymbol(in.getSymbol());
      out.setExcode(in.getExcode());
      out.setLocateCode(in.getLocateCode());
      // The instrument type uses the switch mapper, which returns null for a null input.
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
   * Converts a symbol's halt and short sale status together with its closing calculated price and
   * timing fields.
   */
  private final static class SymbolStatusMapping implements Mapping<SymbolStatus, SymbolStatusImpl> {

    private final PriceMapping price;

    public SymbolStatusMapping(final PriceMapping price) {
      this.price = price;
    }

    @Override
    public SymbolStatusImpl newimpl() {
      return new SymbolStatusImpl();
    }

    @Override
    public DataMessage map(final SymbolStatus in, final SymbolStatusImpl out) {
      out.setSymbol(in.getSymbol());
      out.setHaltIndicator(in.getHaltIndicator());
      out.setHaltStatus(in.getHaltStatus());
      out.setRegSHOStatus(in.getRegSHOStatus());
      // The closing calculated price is the only field in this message that goes through the price
      // helper.
      out.setClosingCalculatedPrice(price.map(in.getClosingCalculatedPrice()));
      out.setEffectiveTime(in.getEffectiveTime());
      out.setOpeningTime(in.getOpeningTime());
      out.setNote(in.getNote());
      return out;
    }

  }

  /**
   * Converts contract details for a derivative, such as the root symbol, expiration, delivery,
   * open interest, contract size and call or put indicator.
   */
  private final static class DerivativeInfoMapping
      implements Mapping<DerivativeInfo, DerivativeInfoImpl> {

    private final PriceMapping price;

    public DerivativeInfoMapping(final PriceMapping price) {
      this.price = price;
    }

    @Override
    public DerivativeInfoImpl newimpl() {
      return new DerivativeInfoImpl();
    }

    @Override
    public DataMessage map(final DerivativeInfo in, final DerivativeInfoImpl out) {
      out.setSymbol(in.getSymbol());
      out.setLocateCode(in.getLocateCode());
      out.setRootSymbol(in.getRootSymbol());
      out.setExpiration(in.getExpiration());
      out.setDelivery(in.getDelivery());
      out.setOpenInterest(in.getOpenInterest());
      out.setContractSize(in.getContractSize());
      out.setCallPutIndicator(in.getCallPutIndicator());
      // The minimum tick size is typed as a price, so it becomes a double and keeps null.
      out.setMinTickSize(price.map(in.getMinTickSize()));
      return out;
    }

  }

  /**
   * Converts a compact last-sale update. The timestamp is set before the symbol, but the order of
   * these setters doesn't change the result.
   */
  private final static class LastSaleMapping implements Mapping<LastSale, LastSaleImpl> {

    private final PriceMapping price;

    public LastSaleMapping(final PriceMapping price) {
      this.price = price;
    }

    @Override
    public LastSaleImpl newimpl() {
      return new LastSaleImpl();
    }

    @Override
    public DataMessage map(final LastSale in, final LastSaleImpl out) {
      out.setTimestamp(in.getTimestamp());
      out.setSymbol(in.getSymbol());
      out.setLocateCode(in.getLocateCode());
      out.setLast(price.map(in.getLast()));
      out.setPreviousClose(price.map(in.getPreviousClose()));
      // The accumulated volume is copied as it arrives. The last price, previous close and change
      // go through the price helper.
      out.setAccumulatedVolume(in.getAccumulatedVolume());
      out.setChange(price.map(in.getChange()));
      out.setPercentChange(in.getPercentChange());
      out.setTick(TickMapping.map(in.getTick()));
      out.setLastTradeExcode(in.getLastTradeExcode());
      return out;
    }

  }

  /**
   * Converts the lower and upper price limits of a band, together with two flags derived from one
   * indicator value.
   */
  private final static class LimitUpLimitDownMapping
      implements Mapping<LimitUpLimitDown, LimitUpLimitDownImpl> {

    private final PriceMapping price;

    /**
     * The constructor is private, but the outer class can still call it because the class is
     * nested. The same applies to the ImbalanceStatus and Dividend converters.
     */
    private LimitUpLimitDownMapping(final PriceMapping price) {
      this.price = price;
    }

    @Override
    public LimitUpLimitDownImpl newimpl() {
      return new LimitUpLimitDownImpl();
    }

    @Override
    public DataMessage map(final LimitUpLimitDown in, final LimitUpLimitDownImpl out) {
      out.setSymbol(in.getSymbol());
      out.setLocateCode(in.getLocateCode());
      out.setEffectiveTime(in.getEffectiveTime());
      out.setLowerLimit(price.map(in.getLowerLimit()));
      out.setUpperLimit(price.map(in.getUpperLimit()));
      // Both flags come from the same price band indicator, tested with QITCH.isSet, once with
      // argument 1 and once with argument 2. The two flags are set independently of each other.
      out.setIsBidNotExecutable(QITCH.isSet(in.getPriceBandIndicator(), 1));
      out.setIsAskNotExecutable(QITCH.isSet(in.getPriceBandIndicator(), 2));
      return out;
    }

  }

  /**
   * Converts the implied volatility and option sensitivity values. Apart from the calculation
   * time, every field is copied without conversion.
   */
  private final static class IVGreeksMapping implements Mapping<IVGreeks, IVGreeksImpl> {

    // no dependencies between field sets we can share one copy across all threads

    public IVGreeksMapping() {}

    @Override
    public IVGreeksImpl newimpl() {
      return new IVGreeksImpl();
    }

    @Override
    public DataMessage map(final IVGreeks in, final IVGreeksImpl out) {
      out.setSymbol(in.getSymbol());
      // The long value is passed to the Date constructor, which treats it as milliseconds since
      // the epoch. A new Date is created on every call.
      out.setLastCalculation(new Date(in.getLastCalculation()));
      out.setDelta(in.getDelta());
      out.setGamma(in.getGamma());
      out.setVega(in.getVega());
      out.setRho(in.getRho());
      out.setTheta(in.getTheta());
      out.setImpliedVolatility(in.getStrikeIV());
      out.setImpliedVolatilityChange(in.getStrikeIVChange());
      out.setBidImpliedVolatility(in.getBidIV());
      out.setAskImpliedVolatility(in.getAskIV());
      out.setMark(in.getMark());
      out.setIntrinsicValue(in.getIntrinsicValue());
      out.setExtrinsicValue(in.getExtrinsicValue());
      out.setPreviousMark(in.getPreviousMark());
      out.setMarkChange(in.getMarkChange());
      out.setMarkChangePercent(in.getMarkChangePercent());
      return out;
    }
  }

  /**
   * Converts an auction imbalance notice. Its type and side are translated by enum mappers, and
   * its three prices go through the price helper.
   */
  private final static class ImbalanceStatusMapping
      implements Mapping<ImbalanceStatus, ImbalanceStatusImpl> {

    private final PriceMapping price;

    private ImbalanceStatusMapping(final PriceMapping price) {
      this.price = price;
    }

    @Override
    public ImbalanceStatusImpl newimpl() {
      return new ImbalanceStatusImpl();
    }

    @Override
    public DataMessage map(final ImbalanceStatus in, final ImbalanceStatusImpl out) {
      out.setSymbol(in.getSymbol());
      out.setLocateCode(in.getLocateCode());
      out.setTimestamp(in.getTimestamp());
      // The imbalance type uses the switch mapper, which returns null for a null input. The side
      // reuses the order side mapper that BookOrder uses.
      out.setImbalanceType(ImbalanceTypeMapping.map(in.getImbalanceType()));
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
   * Converts an alert for a symbol: the instrument type is translated, and the alert id and
   * trigger value are copied.
   */
  private final static class AlertMapping implements Mapping<Alert, AlertImpl> {

    @Override
    public final AlertImpl newimpl() {
      return new AlertImpl();
    }

    @Override
    public final DataMessageImpl map(final Alert in, final AlertImpl out) {
      out.setSymbol(in.getSymbol());
      out.setLocateCode(in.getLocateCode());
      out.setTimestamp(in.getTimestamp());
      // This uses the same instrument type mapper as SymbolInfo, so both messages translate
      // instrument types in the same way.
      out.setInstrumenttype(InstrumentTypeMapping.map(in.getInstrumentType()));
      out.setAlertId(in.getAlertId());
      out.setTriggerValue(in.getTriggerValue());
      return out;
    }
  }

  private final static class NewsMapping implements Mapping<News, NewsImpl> {

    @Override
    public final NewsImpl newimpl() {
      return new NewsImpl();
    }

    @Override
    public final DataMessageImpl map(final News in, final NewsImpl out) {
      return out;
    }

  }

  /**
   * Converts a dividend record. Unlike the other converters, it sets no symbol, locate code or
   * timestamp; it uses a symbol id and several event dates instead.
   */
  private final static class DividendMapping implements Mapping<Dividend, DividendImpl> {

    private final PriceMapping price;

    private DividendMapping(final PriceMapping price) {
      this.price = price;
    }

    @Override
    public DividendImpl newimpl() {
      return new DividendImpl();
    }

    @Override
    public DataMessage map(final Dividend in, final DividendImpl out) {
      // Only the amount goes through the price helper. The dates, payment type and frequency are
      // copied as they arrive.
      out.setOccuredOn(in.getOccuredOn());
      out.setSymbolId(in.getSymbolId());
      out.setAmount(price.map(in.getAmount()));
      out.setDeclarationDate(in.getDeclarationDate());
      out.setExecutionDate(in.getExecutionDate());
      out.setRecordDate(in.getRecordDate());
      out.setPaymentDate(in.getPaymentDate());
      out.setPaymentType(in.getPaymentType());
      out.setFrequency(in.getFrequency());
      return out;
    }

  }

  /**
   * The PurgeBook and BookDelete converters share this helper and call it before their own
   * setters.
   */
  private final static class DataMessageMapping {
    private DataMessageImpl map(final GenericDataMessage in, final DataMessageImpl out) {
      return out;
    }
  }

  /**
   * Declared abstract only so that it is never instantiated; its single static method does all the
   * work.
   */
  private static abstract class ImbalanceTypeMapping {
    public static final ImbalanceType map(final com.selvevia.datacache.data.ImbalanceType in) {
      // This guard is needed because a Java switch on a null enum throws NullPointerException.
      if (in == null)
        return null;
      switch (in) {
        case Equilibrium:
          return ImbalanceType.EQUILIBRIUM;
        case Halt:
          return ImbalanceType.HALT_IMBALANCE;
        case IPO:
          return ImbalanceType.IPO_IMBALANCE;
        case MOC:
          return ImbalanceType.MOC;
        case Market:
          return ImbalanceType.MARKET;
        case None:
          return ImbalanceType.NONE;
        case Opening:
          return ImbalanceType.OPENING_IMBALANCE;
        case Regulatory:
          return ImbalanceType.REGULATORY_IMBALANCE;
        case Unknown:
          return ImbalanceType.UNKNOWN;
      }
      // Reached only for an imbalance type constant that the switch does not list; such a value
      // becomes null.
      return null;
    }
  }

  /**
   * Maps the two order sides by reference comparison, so no null check is needed before comparing.
   */
  private static abstract class OrderSideMapping {
    public static final OrderSide map(final com.selvevia.datacache.data.OrderSide in) {
      // A null input fails both comparisons and reaches the final null return.
      if (com.selvevia.datacache.data.OrderSide.BUYSIDE == in)
        return OrderSide.BUYSIDE;
      else if (com.selvevia.datacache.data.OrderSide.SELLSIDE == in)
        return OrderSide.SELLSIDE;
      return null;
    }
  }

  /**
   * Translates the tick direction. DOWN, NONE and UP map to the constants with the same names, and
   * anything else, including null, becomes null.
   */
  private static abstract class TickMapping {
    public static final Tick map(final com.selvevia.datacache.data.Tick in) {
      // The comparison uses ==, which is valid for enum constants and also handles null without
      // throwing.
      if (com.selvevia.datacache.data.Tick.DOWN == in)
        return Tick.DOWN;
      else if (com.selvevia.datacache.data.Tick.NONE == in)
        return Tick.NONE;
      else if (com.selvevia.datacache.data.Tick.UP == in)
        return Tick.UP;
      return null;
    }

  }

  /**
   * The input is the data cache RangeIndicator, and the output is the enum nested in the streamer
   * Trade type.
   */
  private static abstract class RangeIndicatorMapping {

    public static final com.selvevia.streamer.messages.market.Trade.RangeIndicator map(
        final RangeIndicator in) {
      // The four known values are checked in turn. For example, INRANGE fails the first two
      // comparisons and returns the streamer INRANGE constant.
      if (RangeIndicator.BUYSIDE == in)
        return com.selvevia.streamer.messages.market.Trade.RangeIndicator.BUYSIDE;
      else if (RangeIndicator.SELLSIDE == in)
        return com.selvevia.streamer.messages.market.Trade.RangeIndicator.SELLSIDE;
      else if (RangeIndicator.INRANGE == in)
        return com.selvevia.streamer.messages.market.Trade.RangeIndicator.INRANGE;
      else if (RangeIndicator.UNKNOWN == in)
        return com.selvevia.streamer.messages.market.Trade.RangeIndicator.UNKNOWN;
      return null;
    }

  }

  /**
   * Translates instrument types constant by constant, so a constant added to the data cache enum
   * but not listed here becomes null.
   */
  private static abstract class InstrumentTypeMapping {
    public static final InstrumentType map(final com.selvevia.datacache.data.InstrumentType in) {
      // Like the imbalance type mapper, it checks for null first, because the switch would throw
      // on a null input.
      if (in == null)
        return null;
      switch (in) {
        case BOND:
          return InstrumentType.BOND;
        case CASH:
          return InstrumentType.CASH;
        case COMPOSITE:
          return InstrumentType.COMPOSITE;
        case CORP_BOND:
          return InstrumentType.CORP_BOND;
        case EQUITY:
          return InstrumentType.EQUITY;
        case EQUITY_OPTION:
          return InstrumentType.EQUITY_OPTION;
        case ETF:
          return InstrumentType.ETF;
        case FOREX:
          return InstrumentType.FOREX;
        case FUTURE:
          return InstrumentType.FUTURE;
        case FUTURE_OPTION:
          return InstrumentType.FUTURE_OPTION;
        case FUTURE_SPREAD:
          return InstrumentType.FUTURE_SPREAD;
        case GOVT_BOND:
          return InstrumentType.GOVT_BOND;
        case INDEX:
          return InstrumentType.INDEX;
        case MARKET_STAT:
          return InstrumentType.MARKET_STAT;
        case MONEY_MARKET_FUND:
          return InstrumentType.MONEY_MARKET_FUND;
        case MUNI_BOND:
          return InstrumentType.MUNI_BOND;
        case MUTUAL_FUND:
          return InstrumentType.MUTUAL_FUND;
        case OPTION_ROOT:
          return InstrumentType.OPTION_ROOT;
        case RATE:
          return InstrumentType.RATE;
        case UNKNOWN:
          return InstrumentType.UNKNOWN;
      }
      return null;
    }
  }

  /**
   * Turns a QMLongDecimal into a boxed Double through doubleValue, and passes null through as
   * null.
   */
  private static final class QMLongDecimalMapping {
    public final Double map(QMLongDecimal in) {
      // The conditional mixes a double with null, so the double is boxed and the null branch
      // returns a null Double without unboxing.
      return in != null ? in.doubleValue() : null;
    }
  }

  /**
   * Same conversion as the long-decimal helper, but for QMDecimal sizes.
   */
  private static final class QMDecimalMapping {
    public final Double map(QMDecimal in) {
      return in != null ? in.doubleValue() : null;
    }
  }

  /**
   * Used by most converters for every price-typed field. A null price becomes a null Double, never
   * zero.
   */
  private static final class PriceMapping {
    public final Double map(Price in) {
      // A non-null price is converted through its own doubleValue, and the result is boxed.
      return in != null ? in.doubleValue() : null;
    }
  }

  /**
   * The input must not be null. All four known change types map to the constants with the same
   * names, and any other constant becomes null.
   */
  private static abstract class BookOrderChangeTypeMapping {
    public static com.selvevia.streamer.messages.market.BookOrder.ChangeType map(
        final BookOrder.ORDERCHANGE_TYPE in) {
      // Unlike the imbalance type and instrument type mappers, this switch has no null guard
      // before it.
      switch (in) {
        case ADD:
          return com.selvevia.streamer.messages.market.BookOrder.ChangeType.ADD;
        case CANCEL:
          return com.selvevia.streamer.messages.market.BookOrder.ChangeType.CANCEL;
        case EXECUTE:
          return com.selvevia.streamer.messages.market.BookOrder.ChangeType.EXECUTE;
        case MODIFY:
          return com.selvevia.streamer.messages.market.BookOrder.ChangeType.MODIFY;
      }
      return null;
    }
  }
}

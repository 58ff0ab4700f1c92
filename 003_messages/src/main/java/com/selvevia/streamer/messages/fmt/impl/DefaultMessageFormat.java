/*
 * Default MessageFormat that maps message types to their formatters and supplies the separator,
 * the UTC timestamp text and the decimal text that those formatters call back into. The
 * constructor registers one formatter for each message interface, and each formatter is built with
 * this instance. get() looks a value up by its exact class first, then by the interfaces that
 * class declares directly, and caches any hit under the concrete class. Null values and
 * unregistered types fall back to two fixed formatters.
 */
package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.control.ConnectionClose;
import com.selvevia.streamer.messages.control.InitialDataSent;
import com.selvevia.streamer.messages.control.MissedDataSent;
import com.selvevia.streamer.messages.control.NewsSubscribeResponse;
import com.selvevia.streamer.messages.control.ResubscribeMessage;
import com.selvevia.streamer.messages.control.SlowConnection;
import com.selvevia.streamer.messages.control.StatsResponse;
import com.selvevia.streamer.messages.control.SubscribeResponse;
import com.selvevia.streamer.messages.control.UnsubscribeResponse;
import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.fmt.MessageFormatter;
import com.selvevia.streamer.messages.market.Alert;
import com.selvevia.streamer.messages.market.BookDelete;
import com.selvevia.streamer.messages.market.BookOrder;
import com.selvevia.streamer.messages.market.DerivativeInfo;
import com.selvevia.streamer.messages.market.Dividend;
import com.selvevia.streamer.messages.market.IVGreeks;
import com.selvevia.streamer.messages.market.ImbalanceStatus;
import com.selvevia.streamer.messages.market.Interval;
import com.selvevia.streamer.messages.market.LastSale;
import com.selvevia.streamer.messages.market.LimitUpLimitDown;
import com.selvevia.streamer.messages.market.MMQuote;
import com.selvevia.streamer.messages.market.NethousePosition;
import com.selvevia.streamer.messages.market.News;
import com.selvevia.streamer.messages.market.NewsCmdFilter;
import com.selvevia.streamer.messages.market.PriceData;
import com.selvevia.streamer.messages.market.PurgeBook;
import com.selvevia.streamer.messages.market.Quote;
import com.selvevia.streamer.messages.market.SymbolInfo;
import com.selvevia.streamer.messages.market.SymbolStatus;
import com.selvevia.streamer.messages.market.Trade;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class DefaultMessageFormat implements MessageFormat {

    /**
     * Every formatter built on this instance joins its fields with this comma-and-space text.
     */
    private static final String SEPARATOR = ", ";
    /**
     * SimpleDateFormat keeps mutable state, so each thread gets its own instance. The pattern
     * gives year-month-day, a literal T, then hours, minutes, seconds and milliseconds, always in
     * UTC whatever the JVM default zone is.
     */
    private static final ThreadLocal<DateFormat> THREAD_LOCAL_DATEFORMAT = ThreadLocal.withInitial(() -> {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df;
    });

    /**
     * Keys are the message interfaces registered in the constructor plus the concrete classes that
     * get() caches. A concurrent map is used because get() writes into it while lookups run.
     */
    private final ConcurrentMap<Class<?>, MessageFormatter<?>> formatters = new ConcurrentHashMap<>();
    private final MessageFormatter nullformatter;
    private final MessageFormatter unknownformatter;

    public DefaultMessageFormat() {

        // Handle Market Data Records
        formatters.put(Quote.class, new QuoteFormatter(this));
        // Keys are interface types, so a concrete message class is found only through the
        // interface scan in get().
        formatters.put(PriceData.class, new PriceDataFormatter(this));
        formatters.put(LastSale.class, new LastSaleFormatter(this));
        formatters.put(Trade.class, new TradeFormatter(this));
        formatters.put(Interval.class, new IntervalFormatter(this));
        formatters.put(NethousePosition.class, new NethousePositionFormatter(this));
        formatters.put(MMQuote.class, new MMQuoteFormatter(this));
        formatters.put(BookOrder.class, new BookOrderFormatter(this));
        formatters.put(PurgeBook.class, new PurgeBookFormatter(this));
        formatters.put(BookDelete.class, new BookDeleteFormatter(this));
        formatters.put(SymbolInfo.class, new SymbolInfoFormatter(this));
        formatters.put(SymbolStatus.class, new SymbolStatusFormatter(this));
        formatters.put(DerivativeInfo.class, new DerivativeInfoFormatter(this));
        formatters.put(LimitUpLimitDown.class, new LimitUpLimitDownFormatter(this));
        formatters.put(IVGreeks.class, new IVGreeksFormatter(this));
        formatters.put(ImbalanceStatus.class, new ImbalanceStatusFormatter(this));

        // Handle Control Response Messages
        formatters.put(SubscribeResponse.class, new SubscribeResponseFormatter(this));
        formatters.put(UnsubscribeResponse.class, new UnsubscribeResponseFormatter(this));
        formatters.put(SlowConnection.class, new SlowConnectionFormatter(this));
        formatters.put(ConnectionClose.class, new ConnectionCloseFormatter(this));
        formatters.put(StatsResponse.class, new StatsResponseFormatter(this));
        formatters.put(InitialDataSent.class, new InitialDataSentFormatter(this));
        formatters.put(ResubscribeMessage.class, new ResubscribeMessageFormatter(this));
        formatters.put(MissedDataSent.class, new MissedDataSentFormatter(this));

        // Handle News
        formatters.put(Alert.class, new AlertFormatter(this));
        formatters.put(NewsSubscribeResponse.class, new NewsSubscribeResponseFormatter(this));
        formatters.put(News.class, new NewsFormatter(this));

        formatters.put(NewsCmdFilter.class, new NewsCmdFilterFormatter(this));
        formatters.put(Dividend.class, new DividendFormatter(this));

        // Formatter for if the input Object is null
        nullformatter = new MessageFormatter() {
            @Override
            public String fmt(Object val) {
                // A null message renders as an empty string.
                return "";
            }
        };

        // Formatter for if the input class does not exist
        unknownformatter = new BaseFormatter(this) {
            @Override
            public String fmt(Object val) {
                // Unregistered types render as "?", the separator and the fully qualified class
                // name, so a plain Object gives "?, java.lang.Object".
                StringBuilder s = new StringBuilder();
                s.append("?");
                s.append(fmt.getSeparator());
                s.append(val.getClass().getName());
                return s.toString();
            }
        };
    }


    @Override
    @SuppressWarnings("unchecked")
    public <V> MessageFormatter<V> get(V val) {
        // The exact-class lookup comes first. For a null value the null formatter is chosen, and
        // the later steps are skipped because formatter is then non-null.
        MessageFormatter formatter = null;

        if (val == null) {
            formatter = nullformatter;
        } else {
            formatter = formatters.get(val.getClass());
        }

        if (formatter == null) {
            // getInterfaces lists only the interfaces the runtime class declares itself, in
            // declaration order. Interfaces reached through a superclass or a superinterface are
            // not searched, and the first one that is registered wins.
            Class<?>[] interfaces = val.getClass().getInterfaces();
            for (Class<?> iface : interfaces) {
                formatter = formatters.get(iface);
                if (formatter != null) {
                    // Caching under the concrete class lets the next call for that class succeed
                    // at the exact lookup. putIfAbsent keeps any entry already stored for it.
                    formatters.putIfAbsent(val.getClass(), formatter);
                    break;
                }
            }
        }

        if (formatter == null) {
            // Results from the unknown formatter are not cached, so every call for such a type
            // repeats the interface scan.
            formatter = unknownformatter;
        }

        return formatter;
    }

    @Override
    public String datetime(Date val) {
        // A null date becomes an empty field; any other date is rendered through the Long overload
        // using its millisecond value.
        if (val == null) {
            return "";
        }
        return datetime(val.getTime());
    }

    @Override
    public String datetime(Long val) {
        if (val == null) {
            return "";
        }
        // DateFormat.format accepts a Number and treats it as epoch milliseconds.
        return THREAD_LOCAL_DATEFORMAT.get().format(val);
    }

    @Override
    public String getSeparator() {
        return DefaultMessageFormat.SEPARATOR;
    }

    @Override
    public String QMDecimal(final Double val) {
        if (val == null) {
            return "";
        }

        // The pattern has no grouping, drops trailing zeros and keeps at most six fraction digits,
        // using DecimalFormat's default half-even rounding, so 2.0 gives "2" and 1.23456789 gives
        // "1.234568". A new instance is built on each call.
        DecimalFormat df = new DecimalFormat("#.#");
        df.setMaximumFractionDigits(6);
        return df.format(val.doubleValue());
    }

    protected void addFormatter(Class messageClass, BaseFormatter formatter) {
        // Because of putIfAbsent, a class that is already present, including one registered by the
        // constructor, keeps its existing formatter.
        formatters.putIfAbsent(messageClass, formatter);
    }
}

/*
 * Sets the symbol on a market message by looking up its locate code in a SymbolLocator. The
 * constructor registers one injector per supported message class in a map keyed by that exact
 * class. inject() looks up the injector for the message's runtime class and applies it to the
 * message in place. A message of an unregistered class, including a subclass of a registered one,
 * passes through unchanged.
 */
package com.selvevia.streamer.client.impl;

import com.selvevia.streamer.messages.market.impl.BookDeleteImpl;
import com.selvevia.streamer.messages.market.impl.BookOrderImpl;
import com.selvevia.streamer.messages.market.impl.DerivativeInfoImpl;
import com.selvevia.streamer.messages.market.impl.IVGreeksImpl;
import com.selvevia.streamer.messages.market.impl.ImbalanceStatusImpl;
import com.selvevia.streamer.messages.market.impl.IntervalImpl;
import com.selvevia.streamer.messages.market.impl.LastSaleImpl;
import com.selvevia.streamer.messages.market.impl.LimitUpLimitDownImpl;
import com.selvevia.streamer.messages.market.impl.MMQuoteImpl;
import com.selvevia.streamer.messages.market.impl.NethousePositionImpl;
import com.selvevia.streamer.messages.market.impl.PriceDataImpl;
import com.selvevia.streamer.messages.market.impl.PurgeBookImpl;
import com.selvevia.streamer.messages.market.impl.QuoteImpl;
import com.selvevia.streamer.messages.market.impl.SymbolStatusImpl;
import com.selvevia.streamer.messages.market.impl.TradeImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills in the symbol for a message that specifies a locate code.
 */
class LocatorCodeInjector {

    /**
     * Injectors.
     */
    private final Map<Class<?>, Inject<?>> injectors = new HashMap<Class<?>, LocatorCodeInjector.Inject<?>>();

    /**
     * Constructor.
     * 
     */
    public LocatorCodeInjector(final SymbolLocator symbols) {

        /* Derivative Info. */
        add(DerivativeInfoImpl.class, new Inject<DerivativeInfoImpl>() {
            // Every injector reads the message's locate code, asks the shared locator for the
            // symbol and stores it on the same object it returns.
            @Override
            public DerivativeInfoImpl inject(DerivativeInfoImpl obj) {
                // DerivativeInfoImpl is the only type whose code comes from getSymbolLocateCode;
                // every other registered type uses getLocateCode.
                obj.setSymbol(symbols.get(obj.getSymbolLocateCode()));
                return obj;
            }
        });

        /* Symbol status. */
        add(SymbolStatusImpl.class, new Inject<SymbolStatusImpl>() {
            // Registering through add() ties the Class token to the injector's type parameter, so
            // the compiler rejects an injector filed under a mismatched class.
            @Override
            public SymbolStatusImpl inject(SymbolStatusImpl obj) {
                obj.setSymbol(symbols.get(obj.getLocateCode()));
                return obj;
            }
        });

        /* Quote. */
        add(QuoteImpl.class, new Inject<QuoteImpl>() {
            @Override
            public QuoteImpl inject(QuoteImpl obj) {
                obj.setSymbol(symbols.get(obj.getLocateCode()));
                return obj;
            }
        });

        /* PriceData. */
        add(PriceDataImpl.class, new Inject<PriceDataImpl>() {
            @Override
            public PriceDataImpl inject(PriceDataImpl obj) {
                // Nothing is cached per code; each inject call queries the locator again, so it
                // reflects the locator's contents at that moment.
                obj.setSymbol(symbols.get(obj.getLocateCode()));
                return obj;
            }
        });

        /* LastSale. */
        add(LastSaleImpl.class, new Inject<LastSaleImpl>() {
            @Override
            public LastSaleImpl inject(LastSaleImpl obj) {
                obj.setSymbol(symbols.get(obj.getLocateCode()));
                return obj;
            }
        });

        /* Trade messages. */
        add(TradeImpl.class, new Inject<TradeImpl>() {
            @Override
            public TradeImpl inject(TradeImpl obj) {
                obj.setSymbol(symbols.get(obj.getLocateCode()));
                return obj;
            }
        });

        /* MMQuote. */
        add(MMQuoteImpl.class, new Inject<MMQuoteImpl>() {
            @Override
            public MMQuoteImpl inject(MMQuoteImpl obj) {
                obj.setSymbol(symbols.get(obj.getLocateCode()));
                return obj;
            }
        });

        /* Interval. */
        add(IntervalImpl.class, new Inject<IntervalImpl>() {
            @Override
            public IntervalImpl inject(IntervalImpl obj) {
                obj.setSymbol(symbols.get(obj.getLocateCode()));
                return obj;
            }
        });

        /* Nethouse Position. */
        add(NethousePositionImpl.class, new Inject<NethousePositionImpl>() {
            @Override
            public NethousePositionImpl inject(NethousePositionImpl obj) {
                obj.setSymbol(symbols.get(obj.getLocateCode()));
                return obj;
            }
        });

        /* Book order. */
        add(BookOrderImpl.class, new Inject<BookOrderImpl>() {
            @Override
            public BookOrderImpl inject(BookOrderImpl obj) {
                // Book orders, deletes and purges follow the same lookup, each keyed by its own
                // message's locate code.
                obj.setSymbol(symbols.get(obj.getLocateCode()));
                return obj;
            }
        });

        /* Book delete. */
        add(BookDeleteImpl.class, new Inject<BookDeleteImpl>() {
            @Override
            public BookDeleteImpl inject(BookDeleteImpl obj) {
                obj.setSymbol(symbols.get(obj.getLocateCode()));
                return obj;
            }
        });

        /* Purge book. */
        add(PurgeBookImpl.class, new Inject<PurgeBookImpl>() {
            @Override
            public PurgeBookImpl inject(PurgeBookImpl obj) {
                obj.setSymbol(symbols.get(obj.getLocateCode()));
                return obj;
            }
        });

        /* LimitUpLimitDown. */
        add(LimitUpLimitDownImpl.class, new Inject<LimitUpLimitDownImpl>() {
            @Override
            public LimitUpLimitDownImpl inject(LimitUpLimitDownImpl obj) {
                obj.setSymbol(symbols.get(obj.getLocateCode()));
                return obj;
            }
        });

        /* IV Greeks. */
        add(IVGreeksImpl.class, new Inject<IVGreeksImpl>() {
            @Override
            public IVGreeksImpl inject(IVGreeksImpl obj) {
                obj.setSymbol(symbols.get(obj.getLocateCode()));
                return obj;
            }
        });

        /* Imbalance Status Message. */
        add(ImbalanceStatusImpl.class, new Inject<ImbalanceStatusImpl>() {
            @Override
            public ImbalanceStatusImpl inject(ImbalanceStatusImpl obj) {
                // This is the last of fifteen registrations; a class missing from this list keeps
                // whatever symbol it already had.
                obj.setSymbol(symbols.get(obj.getLocateCode()));
                return obj;
            }
        });
    }

    /**
     * Helper method for adding an injector to the lookup map.
     * 
     * @param c The type of object that this injector will inject into.
     * @param i The injector.
     */
    private <T> void add(Class<T> c, Inject<T> i) {
        // put replaces any earlier injector for the same class, so the last registration for a
        // class wins.
        injectors.put(c, i);
    }

    /**
     * Inject the symbol into the message.
     * 
     * @param msg The message to inject into.
     * @return The injected message.
     */
    public Object inject(Object msg) {
        // A null message is returned as null without any lookup.
        if (null == msg) return null;
        // The lookup uses the exact getClass(), not instanceof, so a subclass of QuoteImpl finds
        // no injector; the raw Inject type lets an Object be passed in.
        Inject i = injectors.get(msg.getClass());
        // The injector's return value is ignored, because each registered injector mutates and
        // returns the object it was given.
        if (null != i) i.inject(msg);
        // The same reference is returned whether or not a symbol was set.
        return msg;
    }

    /**
     * Helper interface for injecting dependencies into different messages.
     */
    private interface Inject<T> {
        /**
         * Inject a symbol into a message.
         * 
         * @param msg The message to inject into.
         * @return The injected message.
         */
        T inject(T msg);
    }
}

package com.selvevia.streamer.client;

/**
 * Market data type codes represent data elements that can be subscribed to or received in data messages.
 */
public enum Datatype {
    
    
    /** Data representing a single Quote view item */
    QUOTE,
    /** Data representing a single PriceData view item */
    PRICEDATA,
    /** Data representing a single Trade view item */
    TRADE,
    /** Data representing a single MMQuote view item */
    MMQUOTE,
    /** Table set of the OrderBook source view portion of the data message */
    ORDERBOOK,
    /** Table set of Interval source view portion of the data message */
    INTERVAL,
    /** Data representing a single NetHousePosition view item */
    NETHOUSEPOSITION,
    /** Data representing a single LastSale view item */
    LASTSALE,
    /** Data representing a single LimitUpLimitDown view item */
    LIMITUPLIMITDOWN,
    /** Data representing a single ImpliedVolatility view item */
    IVGREEKS,
    /** Data representing a single Imbalance view item */
    IMBALANCESTATUS
}

// Stands in for the maker's data-cache library: the kind of an instrument.
package com.selvevia.datacache.data;

/** QMCI sends the ordinal, so the declaration order is part of the wire format. */
public enum InstrumentType {
    CASH, BOND, COMPOSITE, FUTURE, FUTURE_OPTION, FOREX, INDEX, MUTUAL_FUND, MONEY_MARKET_FUND,
    MARKET_STAT, EQUITY, EQUITY_OPTION, GOVT_BOND, MUNI_BOND, CORP_BOND, ETF, FUTURE_SPREAD, OPTION_ROOT, UNKNOWN, RATE
}

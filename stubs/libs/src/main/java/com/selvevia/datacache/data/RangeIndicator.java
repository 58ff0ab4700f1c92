// Stands in for the maker's data-cache library: where a trade's price lies against the quote.
package com.selvevia.datacache.data;

/** QMCI sends the ordinal, so the declaration order is part of the wire format. */
public enum RangeIndicator {
    BUYSIDE, SELLSIDE, INRANGE, UNKNOWN
}

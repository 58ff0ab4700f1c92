// Stands in for the maker's data-cache library: the side of an order.
package com.selvevia.datacache.data;

/** QMCI sends the ordinal, so the declaration order is part of the wire format. */
public enum OrderSide {
    BUYSIDE, SELLSIDE
}

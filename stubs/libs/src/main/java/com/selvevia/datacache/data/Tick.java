// Stands in for the maker's data-cache library: the direction of the last price move.
package com.selvevia.datacache.data;

/** QMCI sends the ordinal, so the declaration order is part of the wire format. */
public enum Tick {
    UP, DOWN, NONE
}

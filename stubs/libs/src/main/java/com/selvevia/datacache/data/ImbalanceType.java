// Stands in for the maker's data-cache library: the kind of an order imbalance.
package com.selvevia.datacache.data;

/** QMCI sends the ordinal, so the declaration order is part of the wire format. */
public enum ImbalanceType {
    None, Opening, MOC, Regulatory, Market, Unknown, IPO, Halt, Equilibrium
}

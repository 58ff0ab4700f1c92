// Stands in for the maker's data-cache library: the marker of its market data messages.
package com.selvevia.datacache.messaging;

public interface GenericDataMessage {
}

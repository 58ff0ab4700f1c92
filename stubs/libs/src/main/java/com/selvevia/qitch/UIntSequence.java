// Stands in for the maker's QITCH library: the sequence of outgoing block numbers.
package com.selvevia.qitch;

import java.util.concurrent.atomic.AtomicLong;

public class UIntSequence {

    public static final long MIN_VALUE = 1;

    /**
     * 2^32 - 1, the top of the uint32 range of a block sequence number.
     */
    public static final long MAX_VALUE = 0xFFFFFFFFL;

    private final AtomicLong val = new AtomicLong(MIN_VALUE);

    /**
     * Returns the current value, then advances; MAX_VALUE is followed by MIN_VALUE.
     */
    public long next() {
        synchronized (val) {
            long current = val.get();
            val.set(current < MAX_VALUE ? current + 1 : MIN_VALUE);
            return current;
        }
    }
}

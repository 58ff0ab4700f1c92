// Stands in for the maker's data-cache library: what its three exact decimal types share.
package com.selvevia.datacache.data;

import com.fasterxml.jackson.annotation.JsonValue;

import java.math.BigDecimal;

/**
 * An exact decimal. Jackson writes it as a plain JSON number; each subclass reads one back through
 * its own valueOf(BigDecimal).
 */
public abstract class DecimalValue {

    private final BigDecimal value;

    DecimalValue(BigDecimal value) {
        this.value = value;
    }

    @JsonValue
    public final BigDecimal bigDecimalValue() {
        return value;
    }

    public final double doubleValue() {
        return value.doubleValue();
    }

    @Override
    public final String toString() {
        return value.toPlainString();
    }
}

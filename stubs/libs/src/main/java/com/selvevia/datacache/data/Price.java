// Stands in for the maker's data-cache library: a price.
package com.selvevia.datacache.data;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.math.BigDecimal;

public final class Price extends DecimalValue {

    private Price(BigDecimal value) {
        super(value);
    }

    /** Takes any JSON number or numeric string; JSON null never gets here. */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static Price valueOf(BigDecimal value) {
        return new Price(value);
    }
}

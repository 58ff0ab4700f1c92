// Stands in for the maker's data-cache library: a decimal volume.
package com.selvevia.datacache.data;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.math.BigDecimal;

public final class QMLongDecimal extends DecimalValue {

    private QMLongDecimal(BigDecimal value) {
        super(value);
    }

    /** Takes any JSON number or numeric string; JSON null never gets here. */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static QMLongDecimal valueOf(BigDecimal value) {
        return new QMLongDecimal(value);
    }
}

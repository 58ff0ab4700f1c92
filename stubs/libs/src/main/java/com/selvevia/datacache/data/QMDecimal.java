// Stands in for the maker's data-cache library: a decimal size.
package com.selvevia.datacache.data;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.math.BigDecimal;

public final class QMDecimal extends DecimalValue {

    private QMDecimal(BigDecimal value) {
        super(value);
    }

    /** Takes any JSON number or numeric string; JSON null never gets here. */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static QMDecimal valueOf(BigDecimal value) {
        return new QMDecimal(value);
    }
}

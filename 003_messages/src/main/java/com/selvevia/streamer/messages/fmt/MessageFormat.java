/*
 * Contract for looking up per-type formatters and for rendering timestamps, separators and
 * decimals.
 */
package com.selvevia.streamer.messages.fmt;

import java.util.Date;

public interface MessageFormat {

    <V> MessageFormatter<V> get(V val);

    String datetime(Long val);

    String datetime(Date val);

    String getSeparator();

    String QMDecimal(Double val);

}

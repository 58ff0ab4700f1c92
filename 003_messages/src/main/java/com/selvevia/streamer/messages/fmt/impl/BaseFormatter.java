package com.selvevia.streamer.messages.fmt.impl;

import com.selvevia.streamer.messages.fmt.MessageFormat;
import com.selvevia.streamer.messages.fmt.MessageFormatter;

import java.util.Date;

/**
 * Base Formatter of which all derived formatters will extend. Contains a set of utility methods used in formatting.
 */
public abstract class BaseFormatter<V> implements MessageFormatter<V> {

    /**
     * Supplies separator and date rendering; never null after construction.
     */
    protected final MessageFormat fmt;
    private boolean isFirst = true;

    @SuppressWarnings("WeakerAccess")
    public BaseFormatter(MessageFormat fmt) {
        this.fmt = checkNotNull(fmt);
    }

    /**
     * Convenience class for allowing {@link MessageFormatter} instances. Automatically controls adding a separator,
     * and allows for chained assembly of pieces.
     */
    protected class FormattedStringBuilder {

        private boolean isFirst = true;
        private final StringBuilder sb = new StringBuilder();

        /**
         * Writes the separator before every value but the first, e.g. append("A").append(1) gives
         * "A, 1" with ", ". A null value appears as "null".
         */
        public FormattedStringBuilder append(Object value) {
            if (!isFirst) {
                sb.append(fmt.getSeparator());
            }
            sb.append(value);
            isFirst = false;
            return this;
        }

        public FormattedStringBuilder appendDate(Date date) {
            return append(fmt.datetime(date));
        }

        @Override
        public String toString() {
            return sb.toString();
        }
    }

    // Throws a NullPointerException if the value is null, otherwise returns it
    @SuppressWarnings("WeakerAccess")
    public static <T> T checkNotNull(T val) {
        // Rejects null at construction time rather than at first format call.
        if (val == null) {
            throw new NullPointerException();
        }
        return val;
    }
}

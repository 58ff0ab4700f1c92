// Stands in for the maker's QITCH library: picks the encoder for a payload by its class.
package com.selvevia.qitch;

import java.util.LinkedHashMap;
import java.util.Map;

public class MessageEncoder {

    private final Map<Class<?>, DataEncoder<?>> encoders;

    private MessageEncoder(Map<Class<?>, DataEncoder<?>> encoders) {
        this.encoders = encoders;
    }

    /**
     * The encoder registered for the payload's exact class, else the first one registered for a
     * supertype; IllegalArgumentException when there is none.
     */
    @SuppressWarnings("unchecked")
    public DataEncoder<Object> encoder(Object payload) {
        Class<?> type = Preconditions.checkNotNull(payload).getClass();
        DataEncoder<?> enc = encoders.get(type);
        if (enc == null) {
            for (Map.Entry<Class<?>, DataEncoder<?>> e : encoders.entrySet()) {
                if (e.getKey().isAssignableFrom(type)) {
                    enc = e.getValue();
                    break;
                }
            }
        }
        if (enc == null) {
            throw new IllegalArgumentException("No encoder for " + type.getName());
        }
        return (DataEncoder<Object>) enc;
    }

    public static class Builder {

        private final Map<Class<?>, DataEncoder<?>> encoders = new LinkedHashMap<>();

        public <T> Builder add(Class<T> type, DataEncoder<? super T> enc) {
            encoders.put(Preconditions.checkNotNull(type), Preconditions.checkNotNull(enc));
            return this;
        }

        public MessageEncoder build() {
            return new MessageEncoder(new LinkedHashMap<>(encoders));
        }
    }
}

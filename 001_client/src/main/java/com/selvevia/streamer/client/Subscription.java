/*
 * Subscription request of symbols and data types for Stream.subscribe and unsubscribe. Only
 * Builder can create one, and build stores the given arrays as they are, without copying.
 */
package com.selvevia.streamer.client;

public final class Subscription {

    private Subscription() {
    }

    private String[] symbols;

    public final String[] symbols() {
        return symbols;
    }

    private Datatype[] types;

    public final Datatype[] types() {
        return types;
    }

    private Boolean skipHeavyInitialLoad;

    public boolean skipHeavyInitialLoad() {
        // A null flag reads as false, though build always sets it from the builder's primitive
        // value.
        return skipHeavyInitialLoad != null ? skipHeavyInitialLoad.booleanValue() : false;
    }

    private Integer conflation;

    public Integer conflation() {
        return conflation;
    }

    public static final class Builder {

        private String[] symbols;
        private Datatype[] types;

        public final Builder symbols(String... value) {
            this.symbols = value;
            return this;
        }

        public final Builder types(Datatype... value) {
            this.types = value;
            return this;
        }

        private boolean skipHeavyInitialLoad = false;

        public final Builder skipHeavyInitialLoad(boolean value) {
            this.skipHeavyInitialLoad = value;
            return this;
        }

        /**
         * Null leaves conflation unset; Stream.CONFLATION treats null as the server default and 0
         * as no conflation.
         */
        private Integer conflation = null;

        public Builder conflation(Integer value) {
            this.conflation = value;
            return this;
        }

        /**
         * Each call makes a new instance, so two builds share the same symbol and type arrays.
         */
        public final Subscription build() {
            Subscription obj = new Subscription();
            obj.symbols = symbols;
            obj.types = types;
            obj.skipHeavyInitialLoad = skipHeavyInitialLoad;
            obj.conflation = conflation;
            return obj;
        }
    }
}

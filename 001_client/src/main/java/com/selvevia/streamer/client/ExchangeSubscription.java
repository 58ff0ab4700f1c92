package com.selvevia.streamer.client;

/**
 * Mutable holder of an exchange code and its conflation; both stay null until set.
 */
public class ExchangeSubscription {

    private String exchange;
    private Integer conflation;

    /**
     * Conflation time in milliseconds. 0 - do not conflate.
     * @return milliseconds
     */
    public Integer getConflation() {
        return conflation;
    }

    /**
     * Null matches Stream.CONFLATION.DEFAULT and 0 matches CONFLATION.NONE.
     */
    public void setConflation(Integer milliseconds) {
        this.conflation = milliseconds;
    }

    /**
     * Exchange code
     * 
     * @return exchange code
     */
    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

}

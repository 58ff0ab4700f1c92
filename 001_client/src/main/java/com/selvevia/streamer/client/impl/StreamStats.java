/*
 * Counters of inbound data and control messages, their lag totals in milliseconds, and outbound
 * messages. Public getters read them. The package-private inc methods add to them, so only code in
 * this package updates the figures. The fields are volatile, so readers on other threads see
 * recently written values.
 */
package com.selvevia.streamer.client.impl;

public final class StreamStats {

    private volatile long datamsgin;
    private volatile long datamsglag_ms;
    private volatile long ctrlmsgin;
    private volatile long ctrlmsglag_ms;

    private volatile long msgout;


    public final long datamsgin() {
        return datamsgin;
    }

    final void incdatamsgin() {
        datamsgin += 1;
    }

    public final long datamsglag_ms() {
        return datamsglag_ms;
    }

    final void incdatamsglag_ms(long val) {
        datamsglag_ms += val;
    }


    public final long ctrlmsgin() {
        return ctrlmsgin;
    }

    final void incctrlmsgin() {
        ctrlmsgin += 1;
    }

    public final long ctrlmsglag_ms() {
        return ctrlmsglag_ms;
    }

    final void incctrlmsglag_ms(long val) {
        ctrlmsglag_ms += val;
    }


    public final long msgout() {
        return msgout;
    }

    final void incmsgout() {
        msgout += 1;
    }


}

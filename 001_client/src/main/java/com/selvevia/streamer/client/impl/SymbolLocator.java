/*
 * A concurrent map from integer codes to symbol strings. add rejects a null code or symbol with
 * NullPointerException and replaces any earlier symbol for the same code. get returns null for a
 * null or unknown code.
 */
package com.selvevia.streamer.client.impl;

import com.google.common.base.Preconditions;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SymbolLocator {

    private final ConcurrentMap<Integer,String> symbols;

    public SymbolLocator() {
        this.symbols = new ConcurrentHashMap<>();
    }


    public SymbolLocator add(Integer code, String symbol) {
        Preconditions.checkNotNull(code);
        Preconditions.checkNotNull(symbol);

        symbols.put(code,symbol);

        return this;

    }

    public String get(Integer code) {
        if (code == null) {
            return null;
        }

        return symbols.get(code);

    }

}

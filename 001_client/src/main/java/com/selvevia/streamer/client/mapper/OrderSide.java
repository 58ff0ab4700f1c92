/*
 * Maps each order side to a one-character id, builds a lookup from id to constant once at class
 * load, and resolves incoming ids through forid.
 */
package com.selvevia.streamer.client.mapper;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Order side enum, serialized to JSON as its one-character id.
 */
public enum OrderSide {
    BUYSIDE('B'),
    SELLSIDE('S');

    private final char id;
    private static final Map<Character,OrderSide> IDtoENUM = new HashMap();
    static {
        for (OrderSide val : OrderSide.values()) {
            IDtoENUM.put(val.id,val);
        }
    }

    OrderSide(char id) {
        this.id = id;
    }

    public char id() {
        return id;
    }

    @JsonValue
    public char getValue() {
        return id;
    }

    public static OrderSide forid(char id) {
        OrderSide val = IDtoENUM.get(id);
        if (val == null) {
            throw new IllegalArgumentException("Invalid OrderSide id " + id);
        }
        return val;
    }
}

/*
 * Pairs each of four range states with a one-character id, serializes a constant as that char
 * through getValue, and turns a char back into a constant with forid.
 */
package com.selvevia.streamer.client.mapper;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Range indicator enum, serialized to JSON as its one-character id.
 */
public enum RangeIndicator {
    BUYSIDE('B'),
    SELLSIDE('S'),
    INRANGE('R'),
    UNKNOWN('U');

    private final char id;
    private static final Map<Character,RangeIndicator> IDtoENUM = new HashMap();
    static {
        for (RangeIndicator val : RangeIndicator.values()) {
            IDtoENUM.put(val.id,val);
        }
    }

    RangeIndicator(char id) {
        this.id = id;
    }

    public char id() {
        return id;
    }

    @JsonValue
    public char getValue() {
        return id;
    }

    /**
     * Looks the char up in the map filled at class load; an id such as 'X' with no matching
     * constant throws IllegalArgumentException instead of returning null.
     */
    public static RangeIndicator forid(char id) {
        RangeIndicator val = IDtoENUM.get(id);
        if (val == null) {
            throw new IllegalArgumentException("Invalid RangeIndicator id " + id);
        }
        return val;
    }
}

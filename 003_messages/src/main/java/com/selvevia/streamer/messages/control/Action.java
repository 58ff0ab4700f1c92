/*
 * Enumerates the two subscription actions, each tagged with a character id, and resolves an id
 * back to its constant through a map built once from values().
 */
package com.selvevia.streamer.messages.control;

import java.util.HashMap;
import java.util.Map;

public enum Action {
    SUBSCRIBE   ('S'),
    UNSUBSCRIBE ('U');
    
    
    private final char id;
    private Action(char id) {
        this.id = id;
    }
    
    public char id() {
        return id;
    }

    private static final Map<Character,Action> IDtoENUM;
    static {
        IDtoENUM = new HashMap<Character,Action>();
        for (Action val : Action.values()) {
            IDtoENUM.put(val.id, val);
        }
    }
    
    
    /**
     * Any character other than 'S' or 'U' is rejected with IllegalArgumentException, so callers
     * never get null.
     */
    public static Action forid(char id) {
        Action val = IDtoENUM.get(id);
        if (val == null) {
            throw new IllegalArgumentException("Invalid Action id " + id);
        }
        return val;
    }

}

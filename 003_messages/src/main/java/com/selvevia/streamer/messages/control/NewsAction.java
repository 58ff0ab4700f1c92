/*
 * Enumerates four news command actions, each keyed by a distinct character. A static map built
 * from values() lets forid go from a character back to its constant.
 */
package com.selvevia.streamer.messages.control;

import java.util.HashMap;
import java.util.Map;

public enum NewsAction {
    
    SUBSCRIBE     ('S'), 
    UNSUBSCRIBE   ('U'),
    NEWSCMDFILTERREFRESH ('R'),
    NEWSCMDFILTER  ('F');
    
    private final char id;
    private NewsAction(char id) {
        this.id = id;
    }
    
    public char id() {
        return id;
    }
    
    private static final Map<Character,NewsAction> IDtoENUM;
    static {
        IDtoENUM = new HashMap<Character,NewsAction>();
        for (NewsAction val : NewsAction.values()) {
            IDtoENUM.put(val.id, val);
        }
    }
    
    
    /**
     * Throws IllegalArgumentException for any character other than S, U, R or F, so callers never
     * receive null.
     */
    public static NewsAction forid(char id) {
        NewsAction val = IDtoENUM.get(id);
        if (val == null) {
            throw new IllegalArgumentException("Invalid Action id " + id);
        }
        return val;
        
    }
}

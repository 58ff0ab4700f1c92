/*
 * Translates between four MIME type strings and single-character codes. A pair of static maps is
 * filled in the class initializer, so each listed string and its character round-trip through
 * tochar and tostring.
 */
package com.selvevia.streamer.messages;

import java.util.HashMap;
import java.util.Map;

public class MimeTypes {
    private MimeTypes() {}
	
    public static final String UNDEFINED = "undefined";
    public static final char UNDEFINED_CHAR = 'U';
	
	
    public static final String JSON = "application/json";
    public static final char JSON_CHAR = 'J';

    public static final String QMCI = "application/qmci";
    public static final char QMCI_CHAR = 'Q';
    
    public static final String QITCH = "application/qitch";
    public static final char QITCH_CHAR = 'I';
    
    private static final Map<String,Character> STRING_TO_CHAR = new HashMap<>();
    private static final Map<Character, String> CHAR_TO_STRING;
    static {

        STRING_TO_CHAR.put(UNDEFINED, UNDEFINED_CHAR);
        STRING_TO_CHAR.put(JSON, JSON_CHAR);
        STRING_TO_CHAR.put(QMCI, QMCI_CHAR);
        STRING_TO_CHAR.put(QITCH, QITCH_CHAR);
        
        CHAR_TO_STRING = new HashMap<>();
        CHAR_TO_STRING.put(UNDEFINED_CHAR, UNDEFINED);
        CHAR_TO_STRING.put(JSON_CHAR, JSON);
        CHAR_TO_STRING.put(QMCI_CHAR, QMCI);
        CHAR_TO_STRING.put(QITCH_CHAR, QITCH);

    }
    
    /**
     * The lookup is exact and case-sensitive because HashMap compares String keys with equals. For
     * an unlisted type get returns null, and unboxing that to char throws NullPointerException.
     */
    public static char tochar(final String mimetype) {
        return STRING_TO_CHAR.get(mimetype);
    }
    
    /**
     * Returns null rather than throwing when the code has no entry, for example 'X'.
     */
    public static String tostring(final char mimetype) {
        return CHAR_TO_STRING.get(mimetype);
    }
}

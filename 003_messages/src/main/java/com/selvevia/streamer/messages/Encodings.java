/*
 * Maps each of three payload encoding names to a one-character code and back, using two static
 * lookup tables filled once when the class loads, so tochar and tostring are inverses for the
 * three listed pairs.
 */
package com.selvevia.streamer.messages;

import java.util.HashMap;
import java.util.Map;

public final class Encodings {
    private Encodings(){}
	
    public static final String UNDEFINED = "undefined";
    public static final char UNDEFINED_CHAR = 'U';

    public static final String NONE = "none";
    public static final char NONE_CHAR = 'N';
    
    public static final String BASE64 = "base64";
    public static final char BASE64_CHAR = 'B';
	
    private static final Map<String,Character> STRING_TO_CHAR = new HashMap<String,Character>();
    private static final Map<Character, String> CHAR_TO_STRING;
    static {

        STRING_TO_CHAR.put(UNDEFINED, UNDEFINED_CHAR);
        STRING_TO_CHAR.put(NONE, NONE_CHAR);
        STRING_TO_CHAR.put(BASE64, BASE64_CHAR);

        CHAR_TO_STRING = new HashMap<Character,String>();
        CHAR_TO_STRING.put(UNDEFINED_CHAR, UNDEFINED);
        CHAR_TO_STRING.put(NONE_CHAR, NONE);
        CHAR_TO_STRING.put(BASE64_CHAR, BASE64);

    }
    
    /**
     * The map returns a Character that is unboxed to char here, so a name not in the table makes
     * get return null and this line throw NullPointerException; tostring instead returns null for
     * an unknown code.
     */
    public static char tochar(final String encoding) {
        return STRING_TO_CHAR.get(encoding);
    }
    
    public static final String tostring(final char encoding) {
        return CHAR_TO_STRING.get(encoding);
    }
}

package com.selvevia.streamer.messages.market;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of Book Delete types.
 *
 *  This is DEPRECATED.
 *
 */
@Deprecated
public enum BookDeleteType {
	ORDER('1'),
	PREVIOUS('2'),
	ALL('3'),
	/**
	 * AFTER uses a letter where the others use digits. Lookup is by exact char, so 'a' is not
	 * found.
	 */
	AFTER('A');
	
  /** The assigned id */
  private final char id;
  
  /** Mapping between id's and Enum Types */
  private static final Map<Character, BookDeleteType> IDtoENUM
    = new HashMap<Character, BookDeleteType>();
  static {
    for (BookDeleteType val : BookDeleteType.values()) {
      IDtoENUM.put(val.id(), val);
    }
  };

  /**
   * Constructor
   * @param id id of the type
   */
  BookDeleteType(char id) {	  
    this.id = id;    
  }

  /**
   * @return message type ID
   */
  public char id() { 
	  return id; 
  }

  /**
   * Find the enum value from the provided id. If not found
   * then throw an IllegalArgumentException.
   * 
   * @param id The id of enum type to find
   * @return the enum type
   */
  public static BookDeleteType forid(char id) {
    // The char is boxed to a Character for the lookup. Any id other than '1', '2', '3' or 'A'
    // throws.
    BookDeleteType val = IDtoENUM.get(id);
    if (val == null) {
      throw new IllegalArgumentException("Invalid BookDeleteType id "+id);
    }
    return val;
  }	
}

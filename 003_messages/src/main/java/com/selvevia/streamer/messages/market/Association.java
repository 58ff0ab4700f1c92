package com.selvevia.streamer.messages.market;

import java.util.HashMap;
import java.util.Map;

/**
 * The association type that describes how this criteria is related to
 * the one the previous criteria.
 *
 */
public enum Association {
  /** combined with the previous criteria with and. */
  AND(1),
  /** combined with the previous criteria with OR. */
  OR(2),
  /** combined with the previous criteria with negation. */
  NOT(3);
  
  /** The assigned id */
  private final int id;
  
  /** Mapping between id's and Enum Types */
  private static final Map<Integer, Association> IDtoENUM
    = new HashMap<Integer, Association>();
  static {
    // The map is filled once, when the class is initialized. Ids must stay unique; a duplicate
    // would replace the earlier constant in the map, and forid could no longer return that
    // constant.
    for (Association val : Association.values()) {
      IDtoENUM.put(val.id(), val);
    }
  };

  /**
   * Constructor
   * @param id id of the type
   */
  private Association(int id) {
    this.id = id;
  }

  /**
   * @return message type ID
   */
  public int id() { return id; }

  /**
   * Find the enum value from the provided id. If not found
   * then throw an IllegalArgumentException.
   * 
   * @param id The id of enum type to find
   * @return the enum type
   */
  public static Association forid(int id) {
    // Only the ids 1, 2 and 3 resolve. Zero, negative values or anything above 3 throws.
    Association val = IDtoENUM.get(id);
    if (val == null) {
      throw new IllegalArgumentException("Invalid MarketdataType id "+id);
    }
    return val;
  }
  
}

package com.selvevia.streamer.messages.market;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of Imbalance Types
 *
 */
public enum ImbalanceType {
	/**
	 * NONE takes id 0, so a zero id resolves to NONE instead of throwing.
	 */
	NONE(0),
	OPENING_IMBALANCE(1),
	MOC(2),
	REGULATORY_IMBALANCE(3),
	MARKET(4),
	UNKNOWN(5),
	IPO_IMBALANCE(6), 
	HALT_IMBALANCE(7), 
	EQUILIBRIUM(8);

  /** The assigned id */
  private final int id;
  
  /** Mapping between id's and Enum Types */
  private static final Map<Integer, ImbalanceType> IDtoENUM
    = new HashMap<Integer, ImbalanceType>();
  static {
    for (ImbalanceType val : ImbalanceType.values()) {
      IDtoENUM.put(val.id(), val);
    }
  };

  /**
   * Constructor
   * @param id id of the type
   */
  private ImbalanceType(int id) {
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
  public static ImbalanceType forid(int id) {
    // The ids 0 to 8 resolve. Any negative value, or 9 and above, throws.
    ImbalanceType val = IDtoENUM.get(id);
    if (val == null) {
      throw new IllegalArgumentException("Invalid ImbalanceType id "+id);
    }
    return val;
  }	
}

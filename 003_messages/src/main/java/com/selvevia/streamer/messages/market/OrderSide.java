package com.selvevia.streamer.messages.market;

import java.util.HashMap;
import java.util.Map;

/**
 * Order side type of an order in the orderbook.
 *
 */
public enum OrderSide {
  /**
   * Only the uppercase codes 'B' and 'S' map to a side.
   */
  BUYSIDE('B'),
  SELLSIDE('S');
  
  /** The assigned id */
  private final char id;
  
  /** Mapping between id's and Enum Types */
  private static final Map<Character, OrderSide> IDtoENUM
    = new HashMap<Character, OrderSide>();
  static {
    for (OrderSide val : OrderSide.values()) {
      IDtoENUM.put(val.id(), val);
    }
  };

  /**
   * Constructor
   * @param id id of the type
   */
  OrderSide(char id) {	  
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
  public static OrderSide forid(char id) {
    // The char is boxed to a Character for the lookup. A lowercase 'b' or any other char throws.
    OrderSide val = IDtoENUM.get(id);
    if (val == null) {
      throw new IllegalArgumentException("Invalid OrderSide id "+id);
    }
    return val;
  }	
}

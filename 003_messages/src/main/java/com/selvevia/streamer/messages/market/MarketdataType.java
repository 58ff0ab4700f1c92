package com.selvevia.streamer.messages.market;

import java.util.HashMap;
import java.util.Map;

/**
 * Types of Marketdata Data Messages
 *
 */
public enum MarketdataType {
  /**
   * These ids are not the JsonTypeNames data codes. TRADE matches at 3, but MMQUOTE is 4 here and
   * D7 there, and INTERVAL is 6 here and D8 there.
   */
  QUOTE(1),
  PRICEDATA(2),
  TRADE(3),
  MMQUOTE(4),
  ORDERBOOK(5),
  INTERVAL(6),
  NETHOUSEPOSITION(7),
  LASTSALE(8),
  LIMITUPLIMITDOWN(9),
  IVGREEKS(10),
  IMBALANCESTATUS(11);

  /** The assigned id */
  private final int id;
  
  /** Mapping between id's and Enum Types */
  private static final Map<Integer, MarketdataType> IDtoENUM
    = new HashMap<Integer, MarketdataType>();
  static {
    for (MarketdataType val : MarketdataType.values()) {
      IDtoENUM.put(val.id(), val);
    }
  };

  /**
   * Constructor
   * @param id id of the type
   */
  private MarketdataType(int id) {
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
  public static MarketdataType forid(int id) {
    // Ids 1 to 11 resolve. Zero, 12 or any other value throws.
    MarketdataType val = IDtoENUM.get(id);
    if (val == null) {
      throw new IllegalArgumentException("Invalid MarketdataType id "+id);
    }
    return val;
  }	
}

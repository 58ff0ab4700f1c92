package com.selvevia.streamer.messages.market;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of Instrument Types
 *
 */
public enum InstrumentType {
	/**
	 * The trailing letters repeat across types. CASH, COMPOSITE, MARKET_STAT and EQUITY all show
	 * Q, so a letter alone cannot pick out one type. ETF and FUTURE_SPREAD have no letter.
	 */
	CASH(1),                  	// "Q"
	BOND(2),     				// "M"
	COMPOSITE(3), 				// "Q"
	FUTURE(4), 					// "F"
	FUTURE_OPTION(5), 			// "G"
	FOREX(6), 					// "Z"
	INDEX(7), 					// "I"
	MUTUAL_FUND(8), 			// "U"
	MONEY_MARKET_FUND(9), 		// "MF"
	MARKET_STAT(10), 			// "Q"
	EQUITY(11), 				// "Q"
	EQUITY_OPTION(12), 			// "O"
	GOVT_BOND(13), 				// "M"
	MUNI_BOND(14), 				// "M"
	CORP_BOND(15), 				// "M"
	ETF(16),
	FUTURE_SPREAD(17),
  /**
   * Ids jump from 17 to 97, so forid throws for 18 through 96.
   */
  OPTION_ROOT(97),            // "E"
	UNKNOWN(98),                // "U"
    RATE(99);                   // "R"

  /** The assigned id */
  private final int id;
  
  /** Mapping between id's and Enum Types */
  private static final Map<Integer, InstrumentType> IDtoENUM
    = new HashMap<Integer, InstrumentType>();
  static {
    for (InstrumentType val : InstrumentType.values()) {
      IDtoENUM.put(val.id(), val);
    }
  };

  /**
   * Constructor
   * @param id id of the type
   */
  private InstrumentType(int id) {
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
  public static InstrumentType forid(int id) {
    InstrumentType val = IDtoENUM.get(id);
    if (val == null) {
      throw new IllegalArgumentException("Invalid InstrumentType id "+id);
    }
    return val;
  }	
}

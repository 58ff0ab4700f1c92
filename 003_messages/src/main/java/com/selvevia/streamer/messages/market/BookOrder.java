package com.selvevia.streamer.messages.market;

import java.util.Date;

/**
 * Book Order Marketdata message interface
 *
 */
public interface BookOrder extends DataMessage {

      /**
       * Each change type has a single-letter code. Codes must stay distinct, because valueOf(char)
       * returns the first constant that matches.
       */
      public enum ChangeType {
        /** Adding a new order to the book */
        ADD('A'),
        /** Modifying an existing order on the book */
        MODIFY('M'),
        /** Canceling an order */
        CANCEL('C'),
        /** Executing an order */
        EXECUTE('E');
        
        public final char code;
        ChangeType(char code) {
          this.code = code;
        }
        
        /**
         * Unlike the forid lookups elsewhere, an unknown code returns null here instead of
         * throwing, so callers must check for null. This overloads the built-in valueOf(String),
         * which still throws for an unknown name.
         */
        public static ChangeType valueOf(char code) {
          for (ChangeType v : ChangeType.values()) {
            if (v.code == code) {
              return v;
            }
          }
          return null;
        }
      };
	
      /** Bit mask helper definitions for the flags field */
      public final static class Flags {
        /** hidden constructor for utility class */
        private Flags() {}
        
        /** Lots of order bit mask defintion */
        public final static int LOTSOF_MASK = 1;
        /** All or none order bit mask definition */
        public final static int ALLORNONE_MASK = 2;
        /** Minimum fill volume bit mask definition */
        public final static int MINIMUMFILLVOLUME_MASK = 4;
        /** Non resident bit mask definition */
        public final static int NONRESIDENT_MASK = 8;
        /**
         * The masks from 1 to 4096 each hold one bit, bits 0 to 12, so any of them can be
         * combined. For example, cash settlement plus firm quote is 16 | 1024 = 1040.
         */
        public final static int CASHSETTLEMENT_MASK = 16;
        public final static int CASHTODAYSETTLEMENT_MASK = 32;
        public final static int DELAYEDDATESETTLEMENT_MASK = 64;
        public final static int DERIVATIVERELATEDSETTLEMENT_MASK = 128;
        public final static int NONNETSETTLEMENT_MASK = 256;        
        public final static int MARKETORDER_MASK = 512;
        public final static int FIRMQUOTE_MASK = 1024;
        public final static int FUTURESETTLEMENT_MASK = 2048;
        public final static int NEXTDAYSETTLEMENT_MASK = 4096;
       
        
        /** Display flag.
         * 0 – item is a reserve order (default)
         * 1 – order flow is to be displayed for a period of time
         */
       public final static int DISPLAY_FLAG = 0x01 << 24;

       /** The order is to be executed at the market price at the
         * time of entry.
         */
       public final static int PRICE_MARKET_MASK = 0x01 << 28;
       /** The order is to be executed at the opening price */
       public final static int PRICE_OPENING_MASK = 0x01 << 29;
       /** This order must be filled at the order price, or not be
         * executed at all.
         */
       public final static int PRICE_MUSTBEFILLED_MASK = 0x01 << 30;
      

       
       /** @return true if this flag is set to all or none condition. */
       public final static boolean isAllOrNone(int flags) {
             // Every test uses > 0 rather than != 0. That only works while masks stay below bit
             // 31, because a bit-31 result is negative. A null Integer from getFlags() passed here
             // throws NullPointerException when it is unboxed.
             return (flags & ALLORNONE_MASK) > 0;
       }
       /** @return true if this flag is set to cash settlement condition. */
       public final static boolean isCashSettlement(int flags) {
             return (flags & CASHSETTLEMENT_MASK) > 0;
       }
       public final static boolean isCashTodaySettlement(int flags) {
             return (flags & CASHTODAYSETTLEMENT_MASK) > 0;
       }
       public final static boolean isDelayedDataSettlement(int flags) {
             return (flags & DELAYEDDATESETTLEMENT_MASK) > 0;
       }
       public final static boolean isDerivativeRelatedSettlement(int flags) {
             return (flags & DERIVATIVERELATEDSETTLEMENT_MASK) > 0;
       }
       public final static boolean isFirmQuote(int flags) {
             return (flags & FIRMQUOTE_MASK) > 0;
       }
       
       /** @return true if this flag is set to be lots of condition. */
       public final static boolean isLotsOf(int flags) {
             return (flags & LOTSOF_MASK) > 0;
       }
       public final static boolean isMarketOrder(int flags) {
             return (flags & MARKETORDER_MASK) > 0;
       }
       public final static boolean isMinimumFillVolume(int flags) {
             return (flags & MINIMUMFILLVOLUME_MASK) > 0;
       }
       public final static boolean isNonNetSettlement(int flags) {
	     return (flags & NONNETSETTLEMENT_MASK) > 0;
       }
       public final static boolean isNonResident(int flags) {
             return (flags & NONRESIDENT_MASK) > 0;
       }
       
       /**
        * DISPLAY_FLAG is bit 24, which is 16777216. When it is clear, the order is a reserve
        * order. Bits 13 to 23 and 25 to 27 have no mask here.
        */
       public final static boolean isDisplay(int flags) {
         return (flags & DISPLAY_FLAG) > 0;
       }
       
        /** Returns true if this order is to be executed at the market
         *  price at the time of entry.
         * @param flags
         * @return true if market order
         */
       public static boolean isMarketPrice(int flags) {
	   // The price masks use bits 28, 29 and 30. These tests treat them as independent, so more
	   // than one can report true for the same flags.
	   return (flags & PRICE_MARKET_MASK) > 0;
       }

        /** Returns true if this order should be executed at the
         * opening price.
         * @param flags
         * @return true if this is opening price order
         */
       public static boolean isOpeningPrice(int flags) {
	   return (flags & PRICE_OPENING_MASK) > 0;
       }

        /** Returns true if this order must be filled at the specified
         * price, or not executed at all.
         * @param flags
         * @return true if this order must be filled
         */
       public static boolean isPriceMustBeFilled(int flags) {
	   // Bit 30 is 1073741824, the highest bit that still gives a positive result for the > 0
	   // test.
	   return (flags & PRICE_MUSTBEFILLED_MASK) > 0;
       }
       
       
       public final static boolean isFutureSettlement(int flags) {
          return (flags & FUTURESETTLEMENT_MASK) > 0;
        }
        
        public final static boolean isNextDaySettlement(int flags) {
          return (flags & NEXTDAYSETTLEMENT_MASK) > 0;
        }
       
       
  }

	
	/** @return c */
	public String getSymbol();
	
	/**
	 * Get the exchange associated with the bid/ask price
	 *
	 * @return the marketExchange
	 */
	public String	getExcode();

	/** @return t */
	public Date getTimestamp();
	
	/** @return dqms */
	public Integer getLocateCode();
	
	/** @return Flags */
	public Integer getFlags();
	
	/** @return l */
	public Date getLastUpdate();
			
	/** @return MMID */
	public String getMarketMakerId();

	/** @return id */
	public String getOrderId();

	/** @return oi */
	public String getOrderReference();
	
	/** @return s */
	public OrderSide getOrderSide();
	
	/** @return p */
	public Double getPrice();
	
	/** @return z */
	public Integer getSize();
	
	/** @return has the order been flagged as a display or reserve order. */
	public Boolean isDisplay();
	
	/** @return o the order change type */
	public ChangeType getOrderChangeType();
	
}

package com.selvevia.streamer.messages.marketdata.qitch;

/**
 * Byte offsets of each field within a trade record, relative to the record start, and the bit
 * masks for its flags field.
 */
public interface TradeDef
{
	public final static int TYPEID = 3;

	// Trade
	public final static int TIMESTAMP_OFFSET = 0; // utc stamp
	public final static int SYMBOL_OFFSET = 8; // locate code
	public final static int PRICE_OFFSET = 12; // dec8double
	/**
	 * Four bytes, ending where the indicator starts at 24.
	 */
	public final static int SIZE_OFFSET = 20; // compressed size
	public final static int INDICATOR_OFFSET = 24; // ascii - C - cross, D - dark block, E - exchnage trade, Z - stub trade, Y - negotiated trade, X - odd lot
	public final static int TICK_OFFSET = 25; // tick +, 0 or -
	public final static int ACCUMULATEDVOLUME_OFFSET = 26; // sint64
	public final static int SEQUENCENUMBER_OFFSET = 34; // uint32
	public final static int FLAGS_OFFSET = 38; // sint32
	public final static int BUYERMMID_OFFSET = 42; // mmid
	public final static int SELLERMMID_OFFSET = 46; // mmid
	public final static int RANGEINDICATOR_OFFSET = 50; // rangeindicator
	public final static int MATCHID_OFFSET = 51; // int64 - exchange trade id
	public final static int VWAP_OFFSET = 59; // dec8double
	/**
	 * The exchange code takes 5 bytes, 67 to 71, so the decimal size follows at 72.
	 */
	public final static int EXCODE_OFFSET = 67; // qexcode
	public final static int DECIMALSIZE_OFFSET = 72; // dec8double

	/**
	 * The decimal size at 72 plus 8 bytes gives 80, the end of the record.
	 */
	public final static int LENGTH = 80;

	//Flags
	public static class Flags
	{
		   /**
		    * Example: flags 0x900000 has OPEN_MASK and CLOSE_MASK set, so isOpen and isClose are
		    * true and isHigh is false.
		    */
		   public static final int OPEN_MASK    			= 0x100000;
		   public static final int HIGH_MASK    			= 0x200000;
		   public static final int LOW_MASK     			= 0x400000;
		   public static final int CLOSE_MASK   			= 0x800000;
		   // every time we have a cumulative
		   // update we should set either 
		   // INCREMENTVOLUME_MASK or UPDATEVOLUME_MASK 
		   public static final int UPDATEVOLUME_MASK 		= 0x1000000;
		      
		   // trade has been cancelled
		   public static final int CANCEL_MASK  			= 0x2000000;
		   
		   // trade originates from the book
		   public static final int FROMBOOK_MASK  			= 0x4000000;
		   
		   // trade has been corrected
		   public static final int CORRECTION_MASK  		= 0x8000000;
		
		   public static final int ISATRADE_MASK  			= 0x10000;
		   
		   public static final int INCREMENTVOLUME_MASK   	= 0x20000;
		   
		   public static final int UPDATEAFTERHOURS_MASK  	= 0x40000;
		   
		   public static final int UPDATELAST_MASK  		= 0x80000;
		   
		   // trade after hours
		   public static final int AFTERHOURSTRADE    		= 0x1000;
		   
		   // trade out of daily trang range
		   public static final int IGNOREHIGHLOW_MASK    	= 0x2000;
		   
		   // participant only
		   public static final int PARTICIPANTONLY_MASK    	= 0x4000;
		   
		   // block trade
		   public static final int BLOCKTRADE_MASK        	= 0x8000;

		   // trade not affecting open price tick
		   public static final int IGNOREOPEN_MASK        	= 0x00000100;
		   
		   // set if trade is tradethrough exempt
		   public static final int TRADETHROUGHEXEMPT     	= 0x00000200;
		   
			/**
			 * Every test below uses > 0, which holds because no mask uses bit 31; a mask of
			 * 0x80000000 would make the AND negative and the test false.
			 */
			public static boolean isOpen(int flags)
			{
				return (flags & OPEN_MASK) > 0;
			}

			public static boolean isHigh(int flags)
			{
				return (flags & HIGH_MASK) > 0;
			}
			
			public static boolean isLow(int flags)
			{
				return (flags & LOW_MASK) > 0;
			}
			
			public static boolean isClose(int flags)
			{
				return (flags & CLOSE_MASK) > 0;
			}
			
			public static boolean isUpdateVolume(int flags)
			{
				return (flags & UPDATEVOLUME_MASK) > 0;
			}
			
			public static boolean isCancel(int flags)
			{
				return (flags & CANCEL_MASK) > 0;
			}
			
			public static boolean isFromBook(int flags)
			{
				return (flags & FROMBOOK_MASK) > 0;
			}

			public static boolean isCorrection(int flags)
			{
				return (flags & CORRECTION_MASK) > 0;
			}
			
			public static boolean isATrade(int flags)
			{
				return (flags & ISATRADE_MASK) > 0;
			}

			public static boolean isIncrementVolume(int flags)
			{
				return (flags & INCREMENTVOLUME_MASK) > 0;
			}
			
			public static boolean isUpdateAfterHours(int flags)
			{
				return (flags & UPDATEAFTERHOURS_MASK) > 0;
			}
			
			public static boolean isUpdateLast(int flags)
			{
				return (flags & UPDATELAST_MASK) > 0;
			}
			
			public static boolean isAfterHoursTrade(int flags)
			{
				return (flags & AFTERHOURSTRADE) > 0;
			}
			
			public static boolean isIgnoreHighLow(int flags)
			{
				return (flags & IGNOREHIGHLOW_MASK) > 0;
			}
			
			public static boolean isParticipantOnly(int flags)
			{
				return (flags & PARTICIPANTONLY_MASK) > 0;
			}
			
			public static boolean isBlockTrade(int flags)
			{
				return (flags & BLOCKTRADE_MASK) > 0;
			}
			
			public static boolean isIgnoreOpen(int flags)
			{
				return (flags & IGNOREOPEN_MASK) > 0;
			}
			
			public static boolean isTradeThroughExempt(int flags)
			{
				return (flags & TRADETHROUGHEXEMPT) > 0;
			}
	}


}

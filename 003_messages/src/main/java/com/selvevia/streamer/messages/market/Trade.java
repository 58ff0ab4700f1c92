package com.selvevia.streamer.messages.market;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * <b>
 * This interface contains fields relevant to <i>061 trade data</i>.</b>
 * Data messages of type 061 will contain instances of objects that implement this interface:
 *
 * @see Message#getData()
 * @see Messages
 */
public interface Trade extends DataMessage {

	/**
	 * Static decoders for the int returned by getFlags(). Each mask is one distinct bit, so
	 * several flags can be set at once; for example flags 6144 (4096 + 2048) reads as an
	 * after-hours odd-lot trade and every other test here is false.
	 */
	final class Flags {
		/**
		 * The masks use bits 8 through 27 only (256 is bit 8, 134217728 is bit 27). A mask on bit
		 * 31 would make the masked result negative, and its "> 0" test would never be true.
		 */
		final public static int IGNOREHIGHLOW_MASK = 8192;
		final public static int IGNOREOPEN_MASK = 256;
		final public static int ISAFTERHOURSTRADE_MASK = 4096;
		final public static int ISATRADE_MASK = 65536;
		final public static int ISBLOCKTRADE_MASK = 32768;
		final public static int CANCEL_MASK = 33554432;
		final public static int CLOSE_MASK = 8388608;
		final public static int FROMBOOK_MASK = 67108864;
		final public static int CORRECTION_MASK = 134217728;
		final public static int HIGH_MASK = 2097152;
		final public static int INCREMENTVOLUME_MASK = 131072;
		final public static int LOW_MASK = 4194304;
		final public static int OPEN_MASK = 1048576;
		final public static int ISPARTICIPANTONLY_MASK = 16384;
		final public static int TRADETHROUGHEXEMPT_MASK = 512;
		final public static int UPDATEAFTERHOURS_MASK = 262144;
		final public static int UPDATELAST_MASK = 524288;
		final public static int UPDATEVOLUME_MASK = 16777216;
		final public static int OUTOFSEQUENCE_MASK = 1024;
		final public static int ODDLOT_MASK = 2048;

		/**
		 * Holds only constants and static methods, so it is never instantiated.
		 */
		private Flags() {
		}

		/**
		 * Parameters are primitive int; passing a null Integer from getFlags() throws
		 * NullPointerException on unboxing.
		 */
		public final static boolean ignoreHighLow(int flags) {
			return (flags & IGNOREHIGHLOW_MASK) > 0;
		}

		public final static boolean ignoreOpen(int flags) {
			return (flags & IGNOREOPEN_MASK) > 0;
		}

		public final static boolean isAfterHoursTrade(int flags) {
			return (flags & ISAFTERHOURSTRADE_MASK) > 0;
		}

		/**
		 * supposed to be in the Level 1 request.
		 */
		public final static boolean isATrade(int flags) {
			return (flags & ISATRADE_MASK) > 0;
		}

		/**
		 * Block trades are trades which are very large especially compared to the average daily volume of the specific instrument. They are extremely liquid transactions and should be reported as trades since they have an impact on prices. By definition; A block trade is a transaction that involves a quantity of 10,000 or more securities.
		 */


		public final static boolean isBlockTrade(int flags) {
			return (flags & ISBLOCKTRADE_MASK) > 0;
		}

		public final static boolean isCancel(int flags) {
			return (flags & CANCEL_MASK) > 0;
		}

		/**
		 * supposed to be in the Level 1 request.
		 */
		public final static boolean isClose(int flags) {
			return (flags & CLOSE_MASK) > 0;
		}

		public final static boolean isFromBook(int flags) {
			return (flags & FROMBOOK_MASK) > 0;
		}

		public final static boolean isCorrection(int flags) {
			return (flags & CORRECTION_MASK) > 0;
		}


		public final static boolean isHigh(int flags) {
			return (flags & HIGH_MASK) > 0;
		}

		/**
		 * tick is in the current volume
		 */
		public final static boolean isIncrementVolume(int flags) {
			return (flags & INCREMENTVOLUME_MASK) > 0;
		}

		/**
		 * supposed to be in the Level 1 request.
		 */
		public final static boolean isLow(int flags) {
			return (flags & LOW_MASK) > 0;
		}

		/**
		 * supposed to be in the Level 1 request.
		 */
		public final static boolean isOpen(int flags) {
			return (flags & OPEN_MASK) > 0;
		}

		public final static boolean isParticipantOnly(int flags) {
			return (flags & ISPARTICIPANTONLY_MASK) > 0;
		}

		public final static boolean isTradeThroughExempt(int flags) {
			return (flags & TRADETHROUGHEXEMPT_MASK) > 0;
		}

		/**
		 * This message updates and replaces the after hours trade price of the instrument
		 */
		public final static boolean isUpdateAfterHoursPrice(int flags) {
			return (flags & UPDATEAFTERHOURS_MASK) > 0;
		}

		/**
		 * supposed to be in the Level 1 request.
		 */
		public final static boolean isUpdateLast(int flags) {
			return (flags & UPDATELAST_MASK) > 0;
		}

		/**
		 * The total reported accumulated volume needs to be adjusted
		 */
		public final static boolean isUpdateVolume(int flags) {
			return (flags & UPDATEVOLUME_MASK) > 0;
		}

		/**
		 * This relates to cases where a trade is received out of sequence (e.g. when a send/recovery occurs).
		 */
		public final static boolean isOutOfSequence(int flags) {
			return (flags & OUTOFSEQUENCE_MASK) > 0;
		}

		public final static boolean isOddLot(int flags) {
			return (flags & ODDLOT_MASK) > 0;
		}

	}

	/**
	 * Wire character for the trade's position against the quote, looked up the same way as Tick.
	 */
	public enum RangeIndicator {
		BUYSIDE('B'),
		SELLSIDE('S'),
		INRANGE('R'),
		UNKNOWN('U');

		private final char id;
		private static final Map<Character, RangeIndicator> IDtoENUM = new HashMap<Character, RangeIndicator>();

		static {
			for (RangeIndicator val : RangeIndicator.values()) {
				IDtoENUM.put(val.id, val);
			}
		}

		RangeIndicator(char id) {
			this.id = id;
		}

		public char id() {
			return id;
		}

		/**
		 * B, S, R and U map back to their constants; any other character throws
		 * IllegalArgumentException, so a caller wanting UNKNOWN for unrecognised input has to
		 * catch it.
		 */
		public static RangeIndicator forid(char id) {
			RangeIndicator val = RangeIndicator.IDtoENUM.get(id);
			if (val == null) {
				throw new IllegalArgumentException("Invalid RangeIndicator id " + id);
			}
			return val;
		}
	}

	/**
	 * @return The exchange code of this message.
	 */
	String getExcode();


	/**
	 * @return The symbol for this instrument.
	 */
	String getSymbol();


	/**
	 * @return The locate code for this message.
	 */
	Integer getLocateCode();


	/**
	 * @return The timestamp of this message.
	 */
	Date getTimestamp();


	/**
	 * @return Accumulated volume of the instrument. (for Level 1 request only, supposed to be optional)
	 */
	Long getAccumulatedVolume();


	/**
	 * @return The location ID of the buyer
	 */
	String getBuyerId();


	/**
	 * @return The trade execution flags.
	 */
	Integer getFlags();


	/**
	 * @return The trade condition of this message.
	 */
	Character getIndicator();


	/**
	 * @return The unique match ID for individual trades that trade part quantities of a traded order. <br>
	 * A value is always returned, It is unknown if the value is actually a match id.
	 */
	Long getMatchId();

	/**
	 * @return The trade price.
	 */
	Double getPrice();


	/**
	 * The trade range can be:
	 * BUYSIDE (B): The trade happened near or exceeding the best bid
	 * SELLSIDE (S): The trade happened near or exceeding the best ask
	 * INRANGE (R): The trade happened within the best bid and best ask range.
	 * <p>
	 * IMPORTANT: This reports range of current quote which may have changed due to intervening quotes.
	 *
	 * @return the trade range
	 */
	RangeIndicator getRangeIndicator();


	/**
	 * @return The location ID of the seller
	 */
	String getSellerId();


	/**
	 * @return The sequence number of the message
	 */
	Long getSequenceNumber();


	/**
	 * @return The inside volume of the instrument.
	 */
	Double getSize();


	/**
	 * The trade direction of a trade can be:
	 * UP: The trade happened above the daily close price
	 * DOWN the trade happened below the daily close price
	 *
	 * @return the tick
	 */
	Tick getTick();


	/**
	 * @return The volume weighted average price
	 */
	Double getVWAP();

}

/*
 * Maps message types to the short codes used as their names in JSON. Data messages use codes
 * prefixed "D" and control messages use codes prefixed "C", so no data code can equal a control
 * code. Every value is a compile-time String constant, so referring classes inline it, and a
 * changed value takes effect only after those classes are recompiled.
 */
package com.selvevia.streamer.messages.json;

/**
 * Mapping between message types and their names in JSON format.
 *
 */
public interface JsonTypeNames {
	
	/**
	 * Message type names for the Data types
	 *
	 */
	public interface Data {
		/**
		 * Data codes run without gaps from D1 to D22, one per data message type, with no value
		 * repeated.
		 */
		public final static String QUOTE = "D1";
		public final static String PRICEDATA = "D2";
		public final static String TRADE = "D3";
		public final static String BOOKORDER = "D4";
		public final static String BOOKDELETE = "D5";
		public final static String PURGEBOOK = "D6";
		public final static String MMQUOTE = "D7";
		public final static String INTERVAL = "D8";
		public final static String NETHOUSEPOSITION = "D9";
		public final static String SYMBOLINFO = "D10";
		public final static String SYMBOLSTATUS = "D11";
		public final static String DERIVATIVEINFO = "D12";
		public final static String LASTSALE = "D13";
		public final static String LIMITUPLIMITDOWN = "D14";
		public final static String IVGREEKS = "D15";
		public final static String IMBALANCESTATUS = "D16";
		public final static String ALERT = "D17";
		public final static String NEWS = "D18";
		public final static String TRADENOTIFICATION = "D19";
		public final static String NEWSCMDFILTER = "D20";
		public final static String NEWSERROR = "D21";
		public final static String DIVIDEND = "D22";
	}
	
	/**
	 * Message type names for the control types
	 *
	 */
	public interface Ctrl {
		/**
		 * Control codes are numbered from C1 in the order listed, but the sequence is not
		 * contiguous.
		 */
		public final static String HEARTBEAT = "C1";
		public final static String SUBSCRIBE = "C2";
		public final static String SUBSCRIBE_RESPONSE = "C3";
		public final static String UNSUBSCRIBE_RESPONSE = "C4";
		public final static String CONNECT_RESPONSE = "C5";
		public final static String CONNECTION_CLOSE = "C6";
		public final static String FLOW = "C7";
		public final static String SLOW_CONNECTION = "C8";
		public final static String INITIAL_DATA_SENT = "C9";
		public final static String RESUBSCRIBE_MESSAGE = "C10";
		/**
		 * No constant here uses C11: the numbering jumps from C10 to C12. A new control type given
		 * C11 would therefore not collide with any code in this group.
		 */
		public final static String STATS = "C12";
		public final static String STATS_RESPONSE = "C13";
		public final static String EXCHANGE_SUBSCRIBE = "C14";
		public final static String EXCHANGE_SUBSCRIBE_RESPONSE = "C15";
		public final static String EXCHANGE_UNSUBSCRIBE_RESPONSE = "C16";
		public final static String NEWS_SUBSCRIBE = "C17";
		public final static String NEWS_SUBSCRIBE_RESPONSE = "C18";
		public final static String ALERTS_SUBUNSUB = "C19";
		public final static String ALERTS_SUBUNSUB_RESPONSE = "C20";
		public final static String TRADE_SUBSCRIBE = "C21";
		public final static String TRADE_SUBSCRIBE_RESPONSE = "C22";
		public final static String NEWS_UNSUBSCRIBE_RESPONSE = "C23";
		public final static String NEWS_COMMAND = "C24";
		public final static String NEWS_CMD_FILTER_REFRESH_RESPONSE = "C25";
		public final static String NEWS_CMD_FILTER_RESPONSE = "C26";
		public final static String AUTHENTICATION = "C27";
		public final static String OPEN_FLOW = "C28";
		public final static String RECONNECT_RESPONSE = "C29";
		public final static String TRADE_UNSUBSCRIBE_RESPONSE = "C30";
		/**
		 * C31 is the highest control code. The two groups cannot overlap because their prefixes
		 * differ.
		 */
		public final static String MISSED_DATA_RESPONSE = "C31";
	}
}

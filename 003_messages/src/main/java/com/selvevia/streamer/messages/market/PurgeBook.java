package com.selvevia.streamer.messages.market;

/**
 * <b>
 * This interface contains fields relevant to <i>041 book purge action</i>.</b>
 * Data messages of type 041 will contain instances of objects that implement this interface:
 *
 * @see Message#getData()
 * @see Messages
 */
public interface PurgeBook extends DataMessage {

	/**
	 * @return The symbol of the instrument.
	 */
	String getSymbol();

}

package com.selvevia.streamer.messages.market;

import java.util.Date;

/**
 * <b>
 * This interface contains fields relevant to <i>092 symbol status</i>.</b>
 * Data messages of type 092 will contain instances of objects that implement this interface:
 *
 * @see Message#getData()
 * @see Messages
 *
 * For US Equity, HaltStatus can be one of the following:
 * 	F: Resume from halt indicator
 * 	R: Request for offers
 * 	H: Trading halt
 * 	S: System price only
 *
 *
 * For US Equity, HaltIndicator can be one of the following:
 * 	0: Contain no guidance on time for resumption of trading (default actually)
 * 	1: Trading to resume prior to or at the beginning of trading on next trading day
 * 	2: Additional information will be posted later the same day
 * 	3: Trading to resume at a time to be determined
 *
 *
 * For US Equity, RegSHOStatus can be one of the following:
 * 	0: No current status
 * 	1: Trading will resume shortly
 * 	2: Trading is expected to resume on next day
 * 	3: Trading is expected to resume on second day following halt
 * 	4: Trading in this stock will continue as long as it is not prohibited by Regulation SHO
 *  </p>
 *
 *  For North American Futures, HaltStatus can be one of the following:
 *  R Resumed
 *  H Halted
 *  0 Not supported
 *  Z Locked out
 *  P Post
 *  Q Pre
 *  D Fast Market
 */
public interface SymbolStatus extends DataMessage {
	/**
	 * @return The symbol of the instrument.
	 */
	String getSymbol();


	/**
	 * @return The halt status of the instrument. For valid values, see above.
	 */
	byte getHaltStatus();


	/**
	 * @return A flag that indicates if trading is expected to resume.
	 */
	byte getHaltIndicator();


	/**
	 * @return For US Equity with the introduction of Regulation SHO, a short sell can only be done in a price up tick.
	 * To help the OMS establish if a short sell can be done at this time, the Reg SHO legend addresses where the instrument
	 * is in terms of Trading Days that follow the trading halt (if halted) on an instrument, which is a minimum of three.
	 */
	Character getRegSHOStatus();


	/**
	 * @return The closing calculated price of the instrument.
	 */
	Double getClosingCalculatedPrice();


	/**
	 * @return When the halt status became effective.
	 */
	Date getEffectiveTime();


	/**
	 * @return The date and time of open interest position date. North America Futures markets only.
	 */
	Date getOpeningTime();


	/**
	 * @return Will contain a description of what the corresponding halt status means.
	 */
	String getNote();
}

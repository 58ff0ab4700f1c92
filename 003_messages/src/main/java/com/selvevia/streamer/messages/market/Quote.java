package com.selvevia.streamer.messages.market;

import java.util.Date;

/**
 * <b>
 * This interface contains fields relevant to <i>051 current quote data</i>.</b>
 * Data messages of type 051 will contain instances of objects that implement this interface:
 *
 * @see Message#getData()
 * @see Messages
 * <p>
 * Note: Presence of an ask attribute or a bid attribute does not mean a change occurred in that attribute.
 */
public interface Quote extends DataMessage {

	/**
	 * @return The exchange code of this message.
	 */
	String getExcode();

	/**
	 * @return the symbol for this instrument.
	 */
	String getSymbol();

	/**
	 * @return the locatecode for this instrument.
	 */
	Integer getLocateCode();

	/**
	 * @return Exchange timestamp for this message
	 */
	Date getTimestamp();

	/**
	 * This can be one of the following values:
	 * Blank: No ask conditions.
	 * A: Automated, no manual intervention.
	 * C: Cash only order, must be settled same day.
	 * H: Realtime eligible harmless error.
	 * I: Ineligible for realtime dissemination.
	 * J: Only a partial quantity is available at this  price so the bid/ask is for less  than a round lot thus there will be a  corresponding value in the ask size field.
	 * L: Slow quote; the displayed quote is not the  best available due to trading activity.
	 * R: The quote is realtime i.e. was changed from the previous one due to trading activity.
	 * S: None-firm quotes and the bid or ask  quantity is zero.
	 * T: The quote is not active, either an indicator  of sufficient moment or a trading halt  condition.
	 * U: The system price feed is temporarily  unavailable.
	 * W: Non compliance of order handling rules.
	 *
	 * @return The condition of the ask side.
	 */
	Character getAskCondition();

	/**
	 * This is the market the ask price is associated to.
	 *
	 * @return The exchange code associated with ask.
	 */
	String getAskExcode();

	/**
	 * @return The best ask price.
	 */
	Double getAskPrice();

	/**
	 * @return The best ask size in share.
	 */
	Double getAskSize();

	/**
	 * This can be one of the following values (see {@link #getAskCondition()} for values and definitions):
	 * Blank: No bid conditions
	 *
	 * @return The condition of the bid side. The values are similar to the ask condition fields.
	 */
	Character getBidCondition();

	/**
	 * @return The market the bid price is associated to.
	 */
	String getBidExcode();

	/**
	 * @return The best bid price.
	 */
	Double getBidPrice();

	/**
	 * @return The best bid size in share.
	 */
	Double getBidSize();

	/**
	 * This can be one of the following values:
	 * Blank: No change
	 * B: Best bid and offer is one sided.
	 * C: Crossed market,  Bid/Ask crossed, buy order at a higher price then current sell order.
	 * D: Crossed market, Bid/Ask crossed, sell order at a lower price then current buy order.
	 * F: Resume from halt indicator.
	 * H: Trading halt.
	 * L: Locked market, Ask equals bid.
	 * S: System price only.
	 *
	 * @return The market quote indicator.
	 */
	Character getIndicator();

	/**
	 * @return The number of shares the instrument is traded in.
	 */
	Integer getSharesPerSizeUnit();
}

package com.selvevia.streamer.messages.market;

import java.util.Date;

/**
 * <b>
 * This interface contains fields relevant to <i>080 current market data</i>.</b>
 * Data messages of type 080 will contain instances of objects that implement this interface:
 *
 * @see Message#getData()
 * @see Messages
 */
public interface PriceData extends DataMessage {

	/**
	 * @return The symbol for this instrument.
	 */
	String getSymbol();

	/**
	 * @return The locate code for this instrument.
	 */
	Integer getLocateCode();

	/**
	 * @return The exchange timestamp of this message.
	 */
	Date getTimestamp();

	/**
	 * @return The current price of the instrument.
	 * @deprecated This field will no longer be populated. Use {@link PriceData#getLast()} instead.
	 */
	@Deprecated
	Double getAccumulatedPrice();

	/**
	 * (N/A For type 17, 27, 29)
	 * Accumulated trade value of the financial instrument for the trading day.
	 *
	 * @return The accumulated trade value
	 */
	Double getAccumulatedTradeValue();

	/**
	 * @return The accumulated volume of shares for the trading day.
	 */
	Double getAccumulatedVolume();

	/**
	 * @return The differences between last and previous close.
	 */
	Double getChange();

	/**
	 * @return The official close price of the instrument.
	 */
	Double getClose();

	/**
	 * @return The calculated high price of the instrument.
	 */
	Double getHigh();

	/**
	 * @return The current last price of the instrument.
	 */
	Double getLast();

	/**
	 * (N/A For type 17, 29)
	 * Size of last trade
	 *
	 * @return The size of the last trade (shares.)
	 */
	Double getLastTradeSize();

	/**
	 * (N/A For type 17, 29)
	 * The last trade date
	 *
	 * @return The last trade date
	 */
	Date getLastTradeTime();

	/**
	 * @return The calculated low price of the instrument.
	 */
	Double getLow();

	/**
	 * @return The opening price (first trade price) of the instrument.
	 */
	Double getOpen();


	/**
	 * @return The percent change (change from previous close)
	 */
	Float getPercentChange();

	/**
	 * @return The previous close price of the instrument.
	 */
	Double getPreviousClose();

	/**
	 * @return the tick direction of the today's last trade, null if not traded today or not available
	 */
	Tick getTick();

	/**
	 * (N/A For type 17, 18, 29)
	 * Number of trades that occurred in this day
	 *
	 * @return The number trades on the day.
	 */
	Long getTradeCount();

	/**
	 * (N/A For type 17, 18, 29)
	 * Time-weighted average price
	 *
	 * @return The time weighted average price
	 */
	Double getTWAP();

	/**
	 * (N/A For type 17, 18, 29)
	 * volume-weighted average price
	 *
	 * @return The volume weighted average price
	 */
	Double getVWAP();

	/**
	 * (N/A For type 17, 18, 29)
	 * If detected, this is an annual high.
	 *
	 * @return true if this is an annual high; false otherwise.
	 */
	Boolean isAnnualHigh();


	/**
	 * (N/A For type 17, 18, 29)
	 * If detected, this is an annual low.
	 *
	 * @return true if this is an annual low; false otherwise.
	 */
	Boolean isAnnualLow();

	// 080 Only Attributes (US Equities only)

	/**
	 * Timestamp of pre-market trade that occurred today, null if not traded today or not available
	 *
	 * @return Pre-market trade time
	 */
	Date getPreMarketTradeTime();

	/**
	 * Last price traded in pre-market, null if not traded today or not available
	 *
	 * @return Pre-market last
	 */
	Double getPreMarketLast();

	/**
	 * Aggregate volume traded in pre-market for the instrument today, null if not traded today or not available
	 *
	 * @return Pre-market volume
	 */
	Double getPreMarketVolume();

	/**
	 * Change in pre-market compared to previous close, null if not traded today or not available
	 *
	 * @return Pre-market change
	 */
	Double getPreMarketChange();

	/**
	 * Percent change for pre-market compared to previous close, null if not traded today or not available
	 *
	 * @return Pre-market percent change
	 */
	Float getPreMarketPercentChange();

	/**
	 * Timestamp of post-market trade that occurred today, null if not traded today or not available
	 *
	 * @return Post-market trade time
	 */
	Date getPostMarketTradeTime();

	/**
	 * Last price traded in post-market, null if not traded today or not available
	 *
	 * @return Post-market last
	 */
	Double getPostMarketLast();

	/**
	 * Aggregate volume traded in post-market for the instrument today, null if not traded today or not available
	 *
	 * @return Post-market volume
	 */
	Double getPostMarketVolume();

	/**
	 * Change in post-market compared to previous close, null if not traded today or not available
	 *
	 * @return Post-market change
	 */
	Double getPostMarketChange();

	/**
	 * Percent change for post-market compared to previous close, null if not traded today or not available
	 *
	 * @return Post-market percent change
	 */
	Float getPostMarketPercentChange();

	/**
	 * To indicate exchange on which last trade occurred.
	 * Note that either Last, Accumulated volume or Accumulated price will be populated for this message.
	 *
	 * @return Last trade exchange code
	 */
	String getLastTradeExcode();

	/**
	 * ID for the currency that this data is sourced in
	 */
	String getCurrencyID();
}

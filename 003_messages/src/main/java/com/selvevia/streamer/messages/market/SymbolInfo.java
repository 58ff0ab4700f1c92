package com.selvevia.streamer.messages.market;

/**
 * <b>
 * This interface contains fields relevant to <i>095 symbol status information</i>.</b>
 * Data messages of type 095 will contain instances of objects that implement this interface:
 *
 * @see Message#getData()
 * @see Messages
 */
public interface SymbolInfo extends DataMessage {

	/**
	 * @return the symbol this instrument trades as.
	 */
	String getSymbol();


	/**
	 * @return the default exchange code for the real-time feed of this instrument.
	 */
	String getExcode();


	/**
	 * @return The type of instrument. A list of instrument types can be found in {@link InstrumentType}.
	 */
	InstrumentType getInstrumentType();


	/**
	 * @return the ISO currency code that this instrument trades in.
	 */
	String getCurrencyId();


	/**
	 * The following table outlines the supported halt statuses by asset type.
	 * ASSET TYPE
	 * HALT STATUS VALUE
	 * MESSAGE
	 * US Equity (US)
	 * F
	 * Resume from halt indicator
	 * US Equity (US)
	 * R
	 * Request for offers
	 * US Equity (US)
	 * H
	 * Trading halt
	 * US Equity (US)
	 * S
	 * System price only
	 * North American Futures (NM)
	 * R
	 * Trading is resumed on this symbol. User is enabled. User can submit orders for this symbol and may receive trade fills.
	 * North American Futures (NM)
	 * H
	 * Trading is suspended on this symbol. User is not enabled.
	 * North American Futures (NM)
	 * Z
	 * Trading is locked out on this symbol. User is not enabled.
	 * North American Futures (NM)
	 * P
	 * Post trading session on this symbol. No trading is allowed.
	 * North American Futures (NM)
	 * Q
	 * Pre trading session on this symbol. User can submit orders for this symbol but may not receive trade fills until final.
	 * North American Futures (NM)
	 * D
	 * Fast market is active. Underlying exchange market data is changing rapidly, and systems may be operating at peak capacity.
	 *
	 * @return the halt status for this instrument.
	 */
	Byte getHaltStatus();

	/**
	 * This value is reserved for future use.
	 *
	 * @return reserved for future use
	 */
	Byte getHaltIndicator();

	/**
	 * For US Equities with the introduction of Regulation SHO, a short sell can only be done in a price up tick.
	 * To help the OMS establish if a short sell can be done at this time, the Reg SHO status addresses where the instrument is
	 * in terms of Trading Days that follow the trading halt (if halted) on an instrument, which is a minimum of three.
	 *
	 * @return the SHO status for this instrument.
	 */
	Character getRegSHOStatus();


	/**
	 * This value is reserved for future use.
	 *
	 * @return reserved for future use
	 */
	Boolean getPqe();


	/**
	 * This value is reserved for future use.
	 *
	 * @return reserved for future use
	 */
	Boolean getCaveatEmptor();


	/**
	 * Board lot size is the minimum number of shares required for an order to be eligible on the exchange.
	 *
	 * @return board lot size
	 */
	Integer getBoardLotSize();
}

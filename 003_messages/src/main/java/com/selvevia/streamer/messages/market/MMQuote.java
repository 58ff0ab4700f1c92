package com.selvevia.streamer.messages.market;

import java.util.Date;

/**
 * Market Maker Quote Marketdata message.
 *
 */
public interface MMQuote extends DataMessage {
	/** @return c: symbol */
	public String getSymbol();
	
	/** @return dqms */
    public Integer getLocateCode();

	/** @return t: time */
	public Date getTimestamp();
	
	/** @return pa: ask change */
	public Double getAskChange();
	
	/** @return ps: ask price */
	public Double getAskPrice();
	
	/** @return a: ask size */
	public Double getAskSize();
	
	/** @return pb: bid change */
	public Double getBidChange();

	/** @return p: bid price */
	public Double getBidPrice();

	/** @return b: bid size */
	public Double getBidSize();

	/** @return mi: indicator */
	public Character getIndicator();

	/** @return MMID */
	public String getMarketMakerId();

	/** @return nl: number of shares per size unit */
	public Integer getSharesPerSizeUnit();
}

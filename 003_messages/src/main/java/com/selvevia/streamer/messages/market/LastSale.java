package com.selvevia.streamer.messages.market;

import java.util.Date;

/**
 * LastSale Marketdata message.
 *
 */
public interface LastSale extends DataMessage {
	/** @return c: symbol */
	public String getSymbol();

	/** @return t: time */
	public Date getTimestamp();
	
	/** @return d: qs locate code */
    public Integer getLocateCode();
	
	/** @return c: price */
	public Double getLast();

	/** @return v: cummulative shares traded today. */
	public Long getAccumulatedVolume();

	/** @return pt: tick to the last price */
	public Tick getTick();

	/** @return cl: last price change */
	public Double getChange();

	/** @return clp: last price % change */
	public Float getPercentChange();
	
	/** @return ax: Last Trade Exchange */
    public String getLastTradeExcode();	
}

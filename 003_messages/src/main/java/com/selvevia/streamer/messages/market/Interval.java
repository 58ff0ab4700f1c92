package com.selvevia.streamer.messages.market;

import java.util.Date;

/**
 * Only the timestamp is a Date. The last, open and start times are Long values, and volume is a
 * Double while trade value is a Long.
 */
public interface Interval extends DataMessage {
	/** @return c: the symbol. */
	public String getSymbol();
	
	/** @return d: the locate code. */
  public Integer getLocateCode();

	/** @return t: the time stamp */
	public Date getTimestamp();

	/** @return h: the day high */
	public Double getHigh();

	/** @return c: the last price */
	public Double getLast();

	/** @return cs: the last time */
	public Long getLastTime();

	/** @return l the day low */
	public Double getLow();

	/** @return o the opening price */
	public Double getOpen();

	/** @return os the opening time */
	public Long getOpenTime();

	/** @return s: the start time of this interval */
	public Long getStartTime();

	/** @return tv: the trade value of this interval */
	public Long getTradeValue();

	/** @return v: the volume */
	public Double getVolume();

	/** @return vw: the VWAP of this interval */
	public Double getVWAP();

}

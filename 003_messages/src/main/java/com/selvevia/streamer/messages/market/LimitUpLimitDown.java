package com.selvevia.streamer.messages.market;

import java.util.Date;

/**
 * Limit Up Limit Down data
 *
 */
public interface LimitUpLimitDown extends DataMessage {
	/**
	 * @return s, symbol
	 */
	public String getSymbol();

    /** @return d */
    public Integer getLocateCode();

	/**
	 * @return effectiveTime
	 */
	public Date getEffectiveTime();
	
	/**
	 * @return lo, price
	 */
	public Double getLowerLimit();

	/**
	 * @return uo, price
	 */
	public Double getUpperLimit();

	/**
	 * @return freeform, bn field.
	 */
	public Boolean isBidNotExecutable();

	/**
	 * @return freeform, an field.
	 */
	public Boolean isAskNotExecutable();
}

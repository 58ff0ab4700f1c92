package com.selvevia.streamer.messages.market;

import java.util.Date;

/**
 * Alert marketdata message.
 *
 */
public interface Alert extends DataMessage {
	/** @return c */
	public String getSymbol();
	
	/** @return dqms */
	public Integer getLocateCode();
	
	/** @return t */
	public Date getTimestamp();
	
	/** @return ins */
	public InstrumentType getInstrumentType();
	
	/** @return id */
	public Long getAlertId();
	
	/** @return v */
	public Double getTriggerValue();
}

package com.selvevia.streamer.messages.market;

import java.util.Date;

/**
 * Book Delete Marketdata message interface
 *
 */
public interface BookDelete extends DataMessage {
	/** @return c */
	public String getSymbol();

	/** @return t  */
	public Date getTimestamp();
	
	/** @return oi */
	public String getOrderReference();
	
	/** @return d */
	public Integer getLocateCode();
}

package com.selvevia.streamer.messages.market;

import java.util.Date;

/**
 * ImbalanceStatus Marketdata message.
 *
 */
public interface ImbalanceStatus extends DataMessage { 
	/** @return d */
	public Integer getLocateCode();
		
	/** @return c */
	public String getSymbol();
	
	/** @return t */
	public ImbalanceType getImbalanceType();
	
	/** @return dt */
	public Date getTimestamp();
	
	/** @return rp */
	public Double getReferencePrice();
	
	/** @return it */
	public long getSize();
	
	/** @return s */
	public OrderSide getSide();
	
	/** @return pv */
	public Integer getPairedVolume();
	
	/** @return nip */
	public Double getNearIndicativePrice();
	
	/** @return fip */
	public Double getFarIndicativePrice();
	
	/** @return pd */
	public Double getPriceVariation();
}

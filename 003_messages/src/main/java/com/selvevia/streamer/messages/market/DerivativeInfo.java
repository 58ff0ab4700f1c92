package com.selvevia.streamer.messages.market;

import java.util.Date;

/**
 * DerivativeInfo Marketdata message.
 *
 */
public interface DerivativeInfo extends DataMessage {
	/** @return c */
	public String getSymbol();
	
	/** @return dqms */
	public Integer getLocateCode();
	
	/** @return c */
	public String getRootSymbol();
	
	/** @return E */
	public Date getExpiration();
	
	/** @return D (Delivery) */
	public Date getDelivery();
	
	/** @return i */
	public Long getOpenInterest();
	
	/** @return u */
	public Integer getContractSize();

	/** @return y */
	public Character getCallPutIndicator();

	/** @return z */
	public Double getMinTickSize();
}

package com.selvevia.streamer.messages.market;

import java.util.Date;

/**
 * IVGreeks Marketdata message.
 *
 */
public interface IVGreeks extends DataMessage { 
	/** @return d */
	public Integer getLocateCode();
		
	/** @return t */
	public Date getLastCalculation();

	/** @return c */
	public String getSymbol();
	
	/** @return dg */
	public Double getDelta();
	
	/** @return gg */
	public Double getGamma();
	
	/** @return vg */
	public Double getVega();
	
	/** @return rg */
	public Double getRho();
	
	/** @return tg */
	public Double getTheta();
	
	/** @return h */
	public Double getImpliedVolatility();
	
	/** @return hc */
	public Double getImpliedVolatilityChange();
	
	/** @return bh */
	public Double getBidImpliedVolatility();
	
	/** @return ah */
	public Double getAskImpliedVolatility();
	
	/** @return m */
	public Double getMark();
	
	/** @return wi */
	public Double getIntrinsicValue();
	
	/** @return we */
	public Double getExtrinsicValue();
	
	/** @return mp */
	public Double getPreviousMark();
	
	/** @return mc */
	public Double getMarkChange();
	
	/** @return mcp */
	public Double getMarkChangePercent();	
}

package com.selvevia.streamer.messages.market;

import java.util.Date;

/**
 * Dividend on fundamental connection
 *
 */
public interface Dividend extends DataMessage {
	/** @return oc */
	public Date getOccuredOn();
	
	/** @return s */
	public Long getSymbolId();
	
	/** @return a */
	public Double getAmount();
	
	/** @return dl */
	public Date getDeclarationDate();
	
	/** @return ex */
	public Date getExecutionDate();
	
	/** @return r */
	public Date getRecordDate();
	
	/** @return d */
	public Date getPaymentDate();
	
	/** @return pt */
	public String getPaymentType();
	
	/** @return fr */
	public String getFrequency();
}

package com.selvevia.streamer.messages.market;

import java.util.Date;

/**
 * NethousePosition Marketdata message.
 *
 */
public interface NethousePosition extends DataMessage { 
	/** @return c: the symbol. */
	public String getSymbol();
	
	/** @return d: the locate code. */
    public Integer getLocateCode();

	/** @return t: the timestamp */
	public Date getTimestamp();

	/** @return btb: block buy transactions */
	public Integer getBuyBlockTransactions();

	/** @return btv: block buy value, in thousands of dollars */
	public Double getBuyBlockValue();

	/** @return btq: block buy quantity */
	public Long getBuyBlockVolume();

	/** @return tb: buy transactions */
	public Integer getBuyTransactions();

	/** @return pbv: buy value, in thousands of dollars */
	public Double getBuyValue();

	/** @return pbq: buy quantity */
	public Long getBuyVolume();

	/** @return MMID */
	public String getMarketMakerId();

	/** @return bts: block sell transactions */
	public Integer getSellBlockTransactions();

	/** @return btsv: block sell value, in thousands of dollars */
	public Double getSellBlockValue();

	/** @return btsq: block sell quantity */
	public Long getSellBlockVolume();
	/** @return ts: sell transactions */
	public Integer getSellTransactions();

	/** @return psv: sell value */
	public Double getSellValue();

	/** @return psq: sell quantity */
	public Long getSellVolume();
}

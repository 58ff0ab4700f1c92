package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.PriceData;
import com.selvevia.streamer.messages.market.Tick;

import java.util.Date;

/**
 * Full price snapshot for a symbol, including pre- and post-market figures. All fields are boxed
 * and stay null until set. Derived values such as change and percent change are stored as supplied
 * and are never recomputed here from last and previous close.
 */
public final class PriceDataImpl
extends DataMessageImpl
implements PriceData
{
    private String symbol;
    private Integer locatecode;
    private Date timestamp;
    /**
     * Deprecated together with its getter and setter, so any use of them draws deprecation
     * warnings at compile time.
     */
    @Deprecated
    private Double accumulatedPrice;
    private Double accumulatedTradeValue;
    /**
     * Volume-like fields are Double so that the Long or Integer setters and the Double setters can
     * share one field; see the overloads below.
     */
    private Double accumulatedVolume;
    private Double change;
    private Double close;
    private Double high;
    private Double last;
    private Double lastTradeSize;
    private Date lastTradeTime;
    private Double low;
    private Double open;
    /**
     * Percent changes are Float, keeping about seven significant digits, while the matching
     * absolute changes are Double.
     */
    private Float percentChange;
    private Double previousClose;
    private Tick tick;
    private Long tradeCount;
    private Double twap;
    private Double vwap;
    private Boolean annualHigh;
    private Boolean annualLow;
    private Date preMarketTradeTime;
    private Double preMarketLast;
    private Double preMarketVolume;
    private Double preMarketChange;
    private Float preMarketPercentChange;
    private Date postMarketTradeTime;
    private Double postMarketLast;
    private Double postMarketVolume;
    private Double postMarketChange;
    private Float postMarketPercentChange;
    private String lastTradeExcode;
    private String currencyID;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getSymbol()
    {
        return symbol;
    }
    
    /**
     * Sets the ticker symbol.
     * @param val Ticker symbol.
     */
    public final void setSymbol (final String val)
    {
        symbol = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Integer getLocateCode()
    {
        return locatecode;
    }
    
    /**
     * Sets the locate code.
     * @param val Locate code.
     */
    public void setLocateCode (final Integer val)
    {
        locatecode = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Date getTimestamp()
    {
        return timestamp;
    }
    
    /**
     * Sets the timestamp.
     * @param val Timestamp.
     */
    public final void setTimestamp (final Date val)
    {
        timestamp = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public final Double getAccumulatedPrice()
    {
        return accumulatedPrice;
    }
    
    /**
     * Sets the accumulated price.
     * @param val Accumulated price.
     */
    @Deprecated
    public final void setAccumulatedPrice (final Double val)
    {
        accumulatedPrice = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getAccumulatedTradeValue()
    {
        return accumulatedTradeValue;
    }
    
    /**
     * Set the accumulated trade value.
     * @param val Accumulated trade value.
     */
    public final void setAccumulatedTradeValue (final Double val)
    {
        accumulatedTradeValue = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getAccumulatedVolume()
    {
        return accumulatedVolume;
    }
    
    /**
     * Sets the accumulated volume.
     * @param val Accumulated volume.
     */
    public final void setAccumulatedVolume (final Double val)
    {
        accumulatedVolume = val;
    }
    
    /**
     * Sets the accumulated volume.
     * @param val Accumulated volume.
     */
    public final void setAccumulatedVolume (final Long val)
    {
        // Unboxes and widens the Long, so null throws NullPointerException and counts above 2^53
        // are rounded: 9007199254740993 becomes 9007199254740992.0. A bare null literal is
        // ambiguous between the two overloads; cast it to Double to clear the volume.
        accumulatedVolume = new Double (val);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getChange()
    {
        return change;
    }
    
    /**
     * Sets the change.
     * @param val Change.
     */
    public final void setChange (final Double val)
    {
        change = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getClose()
    {
        return close;
    }
    
    /**
     * Sets the closing price.
     * @param val Closing price.
     */
    public final void setClose (final Double val)
    {
        close = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getHigh()
    {
        return high;
    }
    
    /**
     * Sets the high price.
     * @param val High price.
     */
    public final void setHigh (final Double val)
    {
        high = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getLast()
    {
        return last;
    }
    
    /**
     * Sets the last price.
     * @param val Last price.
     */
    public final void setLast (final Double val)
    {
        last = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getLastTradeSize()
    {
        return lastTradeSize;
    }

    /**
     * Set the size of the last trade.
     * @param val Last trade size (may be null if not reported.)
     */
    public final void setLastTradeSize (final Double val)
    {
        // Only this overload can clear the size; the Integer overload throws on null.
        lastTradeSize = val;
    }
    
    /**
     * Sets the size of the last trade.
     * @param val Last trade size.
     */
    public final void setLastTradeSize (final Integer val)
    {
        // Unboxes the Integer. Every int fits in a double exactly, but a null argument throws
        // NullPointerException.
        lastTradeSize = new Double (val);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Date getLastTradeTime()
    {
        return lastTradeTime;
    }
    
    /**
     * Sets the last trade time.
     * @param val Last trade time.
     */
    public final void setLastTradeTime (final Date val)
    {
        // The Date is stored by reference, so the caller's object stays shared with this message.
        lastTradeTime = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getLow()
    {
        return low;
    }
    
    /**
     * Sets the low price.
     * @param val Low price.
     */
    public final void setLow (final Double val)
    {
        low = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getOpen()
    {
        return open;
    }
    
    /**
     * Sets the open price.
     * @param val Open price.
     */
    public final void setOpen (final Double val)
    {
        open = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Float getPercentChange()
    {
        return percentChange;
    }
    
    /**
     * Sets the percentage change.
     * @param val Percent change.
     */
    public final void setPercentChange (final Float val)
    {
        percentChange = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getPreviousClose()
    {
        return previousClose;
    }
    
    /**
     * Set the closing price of the previous trading day.
     * @param val Previous close price.
     */
    public final void setPreviousClose (final Double val)
    {
        previousClose = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Tick getTick()
    {
        return tick;
    }
    
    /**
     * Sets the last tick (direction change on the last price.)
     * @param val Tick.
     */
    public final void setTick (final Tick val)
    {
        tick = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Long getTradeCount()
    {
        return tradeCount;
    }

    /**
     * Set the number of intraday trades.
     * @param val Number of intraday trades.
     */
    public final void setTradeCount (final Long val)
    {
        tradeCount = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getTWAP()
    {
        return twap;
    }
    
    /**
     * Set the time-weighted average price.
     * @param val Time-weighted average price.
     */
    public final void setTWAP (final Double val)
    {
        twap = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getVWAP()
    {
        return vwap;
    }
    
    /**
     * Set volume-weighted average price.
     * @param val Volume-weighted average price.
     */
    public final void setVWAP (final Double val)
    {
        vwap = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Boolean isAnnualHigh()
    {
        // The annual flags are Boolean objects; unboxing an unset flag in a condition throws
        // NullPointerException.
        return annualHigh;
    }
    
    /**
     * Set annual-high flag.
     * @param flag Annual-high flag.
     */
    public final void setAnnualHigh (final Boolean flag)
    {
        annualHigh = flag;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Boolean isAnnualLow()
    {
        return annualLow;
    }
    
    /**
     * Set annual-low flag.
     * @param flag Annual-low flag.
     */
    public final void setAnnualLow (final Boolean flag)
    {
        annualLow = flag;
    }

	/**
	 * Several pre- and post-market accessors are not marked final, but the class itself is final,
	 * so no subclass can override them.
	 */
	@Override
	public Date getPreMarketTradeTime() {
		return preMarketTradeTime;
	}

	public final void setPreMarketTradeTime(Date val) {
		this.preMarketTradeTime = val;
	}

	@Override
	public Double getPreMarketLast() {
		return preMarketLast;
	}

	public void setPreMarketLast(Double val) {
		this.preMarketLast = val;
	}
	
    @Override
    public Double getPreMarketVolume() {
        return preMarketVolume;
    }


    /**
     * Same as the Long overload below, except that null is accepted and clears the value.
     */
    public void setPreMarketVolume(Double val) { preMarketVolume = val; }

    /**
     * Sets the pre market volume
     * @param val Pre-market volume.
     */
    public void setPreMarketVolume(Long val) {
      // A null argument throws NullPointerException on unboxing, and values above 2^53 lose
      // precision.
      this.preMarketVolume = new Double(val);
    }

    @Override
    public Double getPreMarketChange() {
        return preMarketChange;
    }

    public void setPreMarketChange(Double val) {
        preMarketChange = val;
    }

    @Override
    public Float getPreMarketPercentChange() {
        return preMarketPercentChange;
    }

    public void setPreMarketPercentChange(Float val) {
        preMarketPercentChange = val;
    }


    @Override
    public Date getPostMarketTradeTime() {
        return postMarketTradeTime;
    }

    public void setPostMarketTradeTime(Date val) {
        postMarketTradeTime = val;
    }

    @Override
    public Double getPostMarketLast() {
        return postMarketLast;
    }

    public void setPostMarketLast(Double val) {
        postMarketLast = val;
    }

    @Override
    public Double getPostMarketVolume() {
        return postMarketVolume;
    }

    public void setPostMarketVolume(Double val) {
        postMarketVolume = val;
    }

    /**
     * Sets the post market volume
     * @param val Post-market volume.
     */
    public void setPostMarketVolume(Long val) {
      // A null argument throws NullPointerException on unboxing, and values above 2^53 lose
      // precision; use the Double overload to clear the value.
      postMarketVolume = new Double(val);
    }

    @Override
    public Double getPostMarketChange() {
        return postMarketChange;
    }

    public void setPostMarketChange(Double val) {
      postMarketChange = val;
    }

    @Override
    public Float getPostMarketPercentChange() {
        return postMarketPercentChange;
    }

    public void setPostMarketPercentChange(Float val) {
        postMarketPercentChange = val;
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getLastTradeExcode()
	{
		return lastTradeExcode;
	}
	
	public void setLastTradeExcode(String lastTradeExcode)
	{
		this.lastTradeExcode = lastTradeExcode;
	}

	@Override
	public String getCurrencyID() {
		return currencyID;
	}
	
	/**
	 * The currency ID is stored as given; no price field in this class is converted or tagged by
	 * it.
	 */
	public void setCurrencyID(String currencyID){
	    this.currencyID = currencyID;
	}


    @Override
    public String toString()
    {
        // The output follows the formatter looked up through the inherited MESSAGE_FORMAT.
        return MESSAGE_FORMAT.get(this)
                             .fmt (this);
    }
}

package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.Interval;

import java.util.Date;

/**
 * Holder for one interval bar. Every field is a boxed type and stays null until its setter runs,
 * so check a getter for null before unboxing it. The class is final, so no subclass can change
 * these accessors.
 */
public final class IntervalImpl extends DataMessageImpl implements Interval
{
    private String symbol;
    private Integer locatecode;
    private Date timestamp;
    private Double high;
    private Double last;
    private Long lastTime;
    private Double low;
    private Double open;
    private Long openTime;
    private Long startTime;
    private Long tradeValue;
    /**
     * Volume is held as a Double, but it may be set from a Long or a Double; see the two setters
     * below.
     */
    private Double volume;
    private Double vwap;
    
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
    public final Integer getLocateCode()
    {
        return locatecode;
    }
    
    /**
     * Sets the locate code.
     * @param val Locate code.
     */
    public final void setLocateCode (final Integer val)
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
     * Sets the timestamp of the interval data.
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
    public final Double getHigh()
    {
        return high;
    }
    
    /**
     * Sets the high price during the interval.
     * @param val High.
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
     * Sets the last price during the interval.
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
    public final Long getLastTime()
    {
        return lastTime;
    }
    
    /**
     * Sets the last time of the last price during the interval.
     * @param val Last time.
     */
    public final void setLastTime (final Long val)
    {
        lastTime = val;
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
     * Sets the low price during the interval.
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
     * Sets the opening price during the interval.
     * @param val Opening price.
     */
    public final void setOpen (final Double val)
    {
        open = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Long getOpenTime()
    {
        return openTime;
    }
    
    /**
     * Sets the time of the opening price during the interval.
     * @param val Opening time.
     */
    public final void setOpenTime (final Long val)
    {
        openTime = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Long getStartTime()
    {
        return startTime;
    }
    
    /**
     * Sets the starting time of the interval.
     * @param val Start time.
     */
    public final void setStartTime (final Long val)
    {
        startTime = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Long getTradeValue()
    {
        return tradeValue;
    }
    
    /**
     * Sets the value of trades during the interval.
     * @param val Value of trades during interval.
     */
    public final void setTradeValue (final Long val)
    {
        tradeValue = val;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getVolume()
    {
        return volume;
    }
    
    /**
     * Sets the trade volume during the interval.
     * @param val Volume.
     */
    public final void setVolume (final Long val)
    {
        // The Long is unboxed and widened to double, so a null argument throws
        // NullPointerException. Counts above 2^53 lose precision: 9007199254740993 is stored as
        // 9007199254740992.0. Both overloads take a reference type, so a bare null literal is
        // ambiguous and does not compile; cast it to Double to clear the volume.
        volume = new Double(val);
    }
    
    /**
     * Sets the trade volume during the interval.
     * @param val Volume.
     */
    public final void setVolume (final Double val)
    {
        // Unlike the Long overload, this one accepts null and clears the volume.
        volume = val;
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
     * Sets the volume-weighted average price during the interval.
     * @param val VWAP.
     */
    public final void setVWAP (final Double val)
    {
        vwap = val;
    }

    @Override
    public String toString ()
    {
        // The text comes from the formatter that the inherited MESSAGE_FORMAT looks up for this
        // message, not from a field list in this class.
        return MESSAGE_FORMAT.get(this)
                             .fmt (this);
    }
}

package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.MMQuote;

import java.util.Date;

public final class MMQuoteImpl
extends DataMessageImpl
implements MMQuote
{
    /**
     * All fields are boxed and stay null until set. Every setter stores its value as given, with
     * no checks.
     */
    private String symbol;
    private Integer locatecode;
    private Date timestamp;
    /**
     * Change values are stored as given; nothing here computes them from an earlier bid or ask.
     */
    private Double askChange;
    private Double askPrice;
    /**
     * Sizes are held as Double so the Integer and Double setters can share one field. Sizes are
     * stored as given and are never scaled by sharesPerSizeUnit in this class.
     */
    private Double askSize;
    private Double bidChange;
    private Double bidPrice;
    private Double bidSize;
    private Character indicator;
    private String marketMakerId;
    private Integer sharesPerSizeUnit;
    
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
    public final Double getAskChange()
    {
        return askChange;
    }
    
    /**
     * Sets the change in the ask.
     * @param val
     */
    public final void setAskChange (final Double val)
    {
        askChange = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getAskPrice()
    {
        return askPrice;
    }
    
    /**
     * Sets the ask price.
     * @param val Ask price.
     */
    public final void setAskPrice (final Double val)
    {
        askPrice = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getAskSize()
    {
        return askSize;
    }
    
    /**
     * Sets the ask size.
     * @param val Ask size.
     */
    public final void setAskSize (final Double val)
    {
        askSize = val;
    }
    
    /**
     * Sets the ask size.
     * @param val Ask size.
     */
    public final void setAskSize (final Integer val)
    {
        // Unboxes the Integer, so a null argument throws NullPointerException; every int converts
        // to double exactly. A bare null literal matches both overloads and does not compile; cast
        // it to Double to clear the size.
        askSize = new Double (val);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getBidChange()
    {
        return bidChange;
    }
    
    /**
     * Sets the change in the bid.
     * @param val
     */
    public final void setBidChange (final Double val)
    {
        bidChange = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Double getBidPrice()
    {
        return bidPrice;
    }
    
    /**
     * Sets the bid price.
     * @param val Bid price.
     */
    public final void setBidPrice (final Double val)
    {
        bidPrice = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getBidSize()
    {
        return bidSize;
    }
    
    /**
     * Sets the bid size.
     * @param val Bid size.
     */
    public final void setBidSize (final Double val)
    {
        bidSize = val;
    }
    
    /**
     * Sets the bid size.
     * @param val Bid size.
     */
    public final void setBidSize (final Integer val)
    {
        // Same rules as the Integer ask-size setter: null throws, and a bare null literal is
        // ambiguous between the overloads.
        bidSize = new Double (val);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Character getIndicator()
    {
        return indicator;
    }
    
    /**
     * Sets the indicator.
     * @param val Indicator.
     */
    public final void setIndicator (final Character val)
    {
        indicator = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getMarketMakerId()
    {
        return marketMakerId;
    }
    
    /**
     * Sets the market maker ID.
     * @param val Market maker ID.
     */
    public final void setMarketMakerId (final String val)
    {
        marketMakerId = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Integer getSharesPerSizeUnit()
    {
        return sharesPerSizeUnit;
    }
    
    /**
     * Sets the shares-per-size-unit.
     * @param val Shares-per-size-unit.
     */
    public final void setSharesPerSizeUnit (final Integer val)
    {
        sharesPerSizeUnit = val;
    }
    
    @Override
    public String toString()
    {
        return MESSAGE_FORMAT.get(this)
                             .fmt (this);
    }
}

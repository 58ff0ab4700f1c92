package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.PurgeBook;

public final class PurgeBookImpl
extends DataMessageImpl
implements PurgeBook
{
    private String symbol;
    private Integer locatecode;
    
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
     * Returns the locate code.
     */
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
    
    @Override
    public String toString()
    {
        return MESSAGE_FORMAT.get(this)
                             .fmt (this);
    }
}

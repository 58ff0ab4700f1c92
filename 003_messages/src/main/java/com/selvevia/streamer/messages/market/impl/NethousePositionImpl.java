package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.NethousePosition;

import java.util.Date;

/**
 * Per-market-maker summary of buy and sell activity, with block figures in separate fields. Every
 * field is boxed and stays null until set, so a side that was never set reads as null, not zero.
 */
public final class NethousePositionImpl
extends DataMessageImpl
implements NethousePosition
{
    private String symbol;
    private Integer locatecode;
    private Date timestamp;
    /**
     * For each side, counts are Integer, volumes Long and values Double; buy and sell follow the
     * same pattern.
     */
    private Integer buyBlockTransactions;
    private Double buyBlockValue;
    private Long buyBlockVolume;
    /**
     * The plain and block fields are independent, and nothing here sums or cross-checks them. A
     * combined figure, such as buyVolume 1000 plus buyBlockVolume 5000 giving 6000, must be
     * computed by the caller, which must also handle either being null.
     */
    private Integer buyTransactions;
    private Double buyValue;
    private Long buyVolume;
    private String marketMakerId;
    private Integer sellBlockTransactions;
    private Double sellBlockValue;
    private Long sellBlockVolume;
    /**
     * Integer counts top out at 2147483647; larger counts cannot be passed to these setters.
     */
    private Integer sellTransactions;
    private Double sellValue;
    private Long sellVolume;
    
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
        // The Date is stored by reference, so the caller's object stays shared with this message.
        timestamp = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Integer getBuyBlockTransactions()
    {
        return buyBlockTransactions;
    }
    
    /**
     * Sets the number of buy block transactions.
     * @param val Buy block transactions.
     */
    public final void setBuyBlockTransactions (final Integer val)
    {
        buyBlockTransactions = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getBuyBlockValue()
    {
        return buyBlockValue;
    }
    
    /**
     * Sets the total value of buy block trades.
     * @param val Buy block value.
     */
    public final void setBuyBlockValue (final Double val)
    {
        buyBlockValue = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Long getBuyBlockVolume()
    {
        return buyBlockVolume;
    }
    
    /**
     * Sets the total volume of buy block trades.
     * @param val Buy block volume.
     */
    public final void setBuyBlockVolume (final Long val)
    {
        buyBlockVolume = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Integer getBuyTransactions()
    {
        return buyTransactions;
    }
    
    /**
     * Sets the number of buy transactions.
     * @param val Buy transactions.
     */
    public final void setBuyTransactions (final Integer val)
    {
        buyTransactions = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getBuyValue()
    {
        return buyValue;
    }
    
    /**
     * Sets the total value of buys (non-block).
     * @param val Buy value.
     */
    public final void setBuyValue (final Double val)
    {
        buyValue = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Long getBuyVolume()
    {
        return buyVolume;
    }
    
    /**
     * Sets the total volume of buys (non-block).
     * @param val Buy volume.
     */
    public final void setBuyVolume (final Long val)
    {
        buyVolume = val;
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
     * Sets the Market Maker ID.
     * @param val Market Maker ID.
     */
    public final void setMarketMakerId (final String val)
    {
        marketMakerId = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Integer getSellBlockTransactions()
    {
        return sellBlockTransactions;
    }
    
    /**
     * Sets the number of sell block transactions.
     * @param val Sell block transactions.
     */
    public final void setSellBlockTransactions (final Integer val)
    {
        sellBlockTransactions = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getSellBlockValue()
    {
        return sellBlockValue;
    }
    
    /**
     * Sets the total value of sell block trades.
     * @param val Sell block value.
     */
    public final void setSellBlockValue (final Double val)
    {
        sellBlockValue = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Long getSellBlockVolume()
    {
        return sellBlockVolume;
    }
    
    /**
     * Sets the total volume of sell block trades.
     * @param val Sell block volume.
     */
    public final void setSellBlockVolume (final Long val)
    {
        sellBlockVolume = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Integer getSellTransactions()
    {
        return sellTransactions;
    }
    
    /**
     * Sets the number of sell transactions.
     * @param val Sell transactions.
     */
    public final void setSellTransactions (final Integer val)
    {
        sellTransactions = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Double getSellValue()
    {
        return sellValue;
    }
    
    /**
     * Sets the total value of sells (non-block).
     * @param val Sell value.
     */
    public final void setSellValue (final Double val)
    {
        sellValue = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Long getSellVolume()
    {
        return sellVolume;
    }
    
    /**
     * Sets the total volume of sells (non-block).
     * @param val Sell volume.
     */
    public final void setSellVolume (final Long val)
    {
        sellVolume = val;
    }

    @Override
    public String toString()
    {
        // The output follows the formatter looked up through the inherited MESSAGE_FORMAT, not the
        // field order here.
        return MESSAGE_FORMAT.get(this)
                             .fmt (this);
    }
}

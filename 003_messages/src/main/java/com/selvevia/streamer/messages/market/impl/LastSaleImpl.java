package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.LastSale;
import com.selvevia.streamer.messages.market.Tick;

import java.util.Date;

/**
 * Data structure for messages that convey updates to the last sale of traded securities
 * that are being monitored by the streamer.
 */
public class LastSaleImpl
    extends DataMessageImpl
    implements LastSale
{
    /**
     * The class is not final. The locate-code, previous-close, tick and exchange-code accessors
     * are not final either, so a subclass may override just those; the other accessors are fixed.
     */
    private String symbol;
    private Integer locatecode;
    private Date timestamp;
    /**
     * Accumulated volume is a Long here, unlike the Double used for the same name in
     * PriceDataImpl.
     */
    private Long accumulatedVolume;
    private Double change;
    private Double last;
    /**
     * Percent change is a Float, so only about seven significant digits survive. It is stored as
     * given and is never derived here from change and previous close.
     */
    private Float percentChange;
    private Double previousClose;
    private Tick tick;
    private String lastTradeExcode;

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
     *
     * @param val Ticker symbol.
     */
    public final void setSymbol(final String val)
    {
        symbol = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer getLocateCode() {
        return this.locatecode;
    }

    /**
     * Sets the locate code.
     *
     * @param val Locate code.
     */
    public void setLocateCode(final Integer val) {
        this.locatecode = val;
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
     *
     * @param val Timestamp.
     */
    public final void setTimestamp(final Date val)
    {
        // The Date is kept by reference, so later changes to the caller's object show through this
        // message.
        timestamp = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Long getAccumulatedVolume()
    {
        return accumulatedVolume;
    }

    /**
     * Sets the accumulated volume of shares traded with the last day.
     *
     * @param val accumulated volume
     */
    public final void setAccumulatedVolume(final Long val)
    {
        accumulatedVolume = val;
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
     * Sets the change in the last share price with respect to the previous close.
     *
     * @param val change
     */
    public final void setChange(final Double val)
    {
        change = val;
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
     * Sets the last price of the equity.
     *
     * @param val last price
     */
    public final void setLast(final Double val)
    {
        last = val;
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
     * Sets the change in the last share price with respect to the previous close
     * as a percentage of the previous close.
     *
     * @param val percentage change.
     */
    public final void setPercentChange(final Float val)
    {
        percentChange = val;
    }

    /**
     * Sets the previous close.
     * @param previousClose the previous close.
     */
		public void setPreviousClose(Double previousClose) {
			this.previousClose = previousClose;
		}

    /**
     * Returns the previous close.
     */
		public Double getPreviousClose() {
			return previousClose;
		}

    /**
     * {@inheritDoc}
     */
    @Override
    public Tick getTick() {
        return tick;
    }

    /**
     * Sets the Tick.
     * @param tick
     */
	public void setTick(Tick tick) {
		this.tick = tick;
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
    public String toString()
    {
        // The output follows the formatter looked up through the inherited MESSAGE_FORMAT.
        return MESSAGE_FORMAT.get(this)
                .fmt(this);
    }
}

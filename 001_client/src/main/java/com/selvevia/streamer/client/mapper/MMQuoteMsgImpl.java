/*
 * Carries one market maker's quote for a symbol: ask and bid prices, sizes and changes, the
 * maker's ID, an indicator character and the size unit. Fields are set and read only through plain
 * accessor pairs with no checks or conversions, so a null or inconsistent value passes through
 * unchanged. Implementing DataMessage lets it travel with the other market data message types.
 */
package com.selvevia.streamer.client.mapper;

import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.data.QMDecimal;
import com.selvevia.streamer.messages.market.DataMessage;

import java.util.Date;

/**
 * POJO for a market maker quote data message.
 */
public class MMQuoteMsgImpl implements DataMessage {

    private String symbol;
    private int locateCode;
    private Date timestamp;
    private Price askChange;
    private Price askPrice;
    /**
     * Sizes are counts of units, not shares; multiply by sharesPerSizeUnit to get shares, e.g. a
     * bid size of 3 with 100 shares per unit is 300 shares.
     */
    private QMDecimal askSize;
    private Price bidChange;
    private Price bidPrice;
    private QMDecimal bidSize;
    private Character indicator;
    private String marketMakerID;
    /**
     * Boxed, so it may be null; callers converting sizes to shares have to handle that case rather
     * than unboxing directly.
     */
    private Integer sharesPerSizeUnit;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public int getLocateCode() {
        return locateCode;
    }

    public void setLocateCode(int locateCode) {
        this.locateCode = locateCode;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        // Stores the Date reference itself, so later changes to that Date object by the caller
        // show up through getTimestamp.
        this.timestamp = timestamp;
    }

    public Price getAskChange() {
        return askChange;
    }

    public void setAskChange(Price askChange) {
        this.askChange = askChange;
    }

    public Price getAskPrice() {
        return askPrice;
    }

    public void setAskPrice(Price askPrice) {
        this.askPrice = askPrice;
    }

    public QMDecimal getAskSize() {
        return askSize;
    }

    public void setAskSize(QMDecimal askSize) {
        this.askSize = askSize;
    }

    public Price getBidChange() {
        return bidChange;
    }

    public void setBidChange(Price bidChange) {
        this.bidChange = bidChange;
    }

    public Price getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(Price bidPrice) {
        this.bidPrice = bidPrice;
    }

    public QMDecimal getBidSize() {
        return bidSize;
    }

    public void setBidSize(QMDecimal bidSize) {
        this.bidSize = bidSize;
    }

    public Character getIndicator() {
        return indicator;
    }

    public void setIndicator(Character indicator) {
        this.indicator = indicator;
    }

    public String getMarketMakerID() {
        return marketMakerID;
    }

    public void setMarketMakerID(String marketMakerID) {
        this.marketMakerID = marketMakerID;
    }

    /**
     * Returns the number of shares per unit of the ask and bid sizes.
     *
     * @return Shares per size unit
     */
    public Integer getSharesPerSizeUnit() {
        return sharesPerSizeUnit;
    }

    public void setSharesPerSizeUnit(Integer sharesPerSizeUnit) {
        this.sharesPerSizeUnit = sharesPerSizeUnit;
    }
}

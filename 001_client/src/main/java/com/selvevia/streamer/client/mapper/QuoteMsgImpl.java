/*
 * Holds one quote update for a symbol: the quote's own exchange code plus, for each of ask and
 * bid, a condition character, exchange code, Price and QMDecimal size. Each field is a plain
 * getter and setter pair with no validation, so whatever is set is returned as is, nulls included.
 * Implementing DataMessage lets it be handled as a market data message.
 */
package com.selvevia.streamer.client.mapper;

import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.data.QMDecimal;
import com.selvevia.streamer.messages.market.DataMessage;

import java.util.Date;

/**
 * POJO for a quote data message.
 */
public class QuoteMsgImpl implements DataMessage {

    private String symbol;
    /**
     * Top-level exchange code, kept apart from askExcode and bidExcode, which are set
     * independently for each side.
     */
    private String excode;
    private int locateCode;
    private Date timestamp;
    /**
     * Condition fields are boxed Character, so null stands for an unset condition and must be
     * checked before unboxing to char.
     */
    private Character askCondition;
    private String askExcode;
    private Price askPrice;
    /**
     * Size in units of sharesPerSizeUnit: a size of 5 with 100 shares per unit is 500 shares.
     */
    private QMDecimal askSize;
    private Character bidCondition;
    private String bidExcode;
    private Price bidPrice;
    private QMDecimal bidSize;
    private Character indicator;
    /**
     * Boxed and possibly null; code converting sizes to shares has to handle the null case.
     */
    private Integer sharesPerSizeUnit;


    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }


    public String getExcode() {
        return excode;
    }

    public void setExcode(String excode) {
        this.excode = excode;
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
        // Keeps the caller's Date object rather than a copy, so mutating it afterwards changes
        // this message's timestamp.
        this.timestamp = timestamp;
    }


    public Character getAskCondition() {
        return askCondition;
    }

    public void setAskCondition(Character askCondition) {
        this.askCondition = askCondition;
    }


    public String getAskExcode() {
        return askExcode;
    }

    public void setAskExcode(String askExcode) {
        this.askExcode = askExcode;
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


    public Character getBidCondition() {
        return bidCondition;
    }

    public void setBidCondition(Character bidCondition) {
        this.bidCondition = bidCondition;
    }


    public String getBidExcode() {
        return bidExcode;
    }

    public void setBidExcode(String bidExcode) {
        this.bidExcode = bidExcode;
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
    

    /**
     * Returns the number of shares per unit of the ask and bid sizes.
     */
    public Integer getSharesPerSizeUnit() {
        return sharesPerSizeUnit;
    }

    public void setSharesPerSizeUnit(Integer sharesPerSizeUnit) {
        this.sharesPerSizeUnit = sharesPerSizeUnit;
    }
}

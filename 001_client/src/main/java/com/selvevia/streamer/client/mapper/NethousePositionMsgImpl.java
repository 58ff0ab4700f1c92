/*
 * Holds one market maker's buy and sell activity totals for a symbol, each side split into all
 * trades and block trades with a transaction count, a Price value and a volume. The class only
 * stores what its setters receive: it computes no totals and does not check that block figures
 * stay within the overall ones. Implementing DataMessage lets it pass as a market data message.
 */
package com.selvevia.streamer.client.mapper;

import com.selvevia.datacache.data.Price;
import com.selvevia.streamer.messages.market.DataMessage;

import java.util.Date;

/**
 * POJO for a nethouse position data message.
 */
public class NethousePositionMsgImpl implements DataMessage {

    private String symbol;
    /**
     * Primitive int, so an unset locate code reads as 0, unlike the boxed counters and totals,
     * which read as null.
     */
    private int locateCode;
    /**
     * The timestamp Date is stored and returned by reference, so a caller that mutates it after
     * setting changes what this message reports.
     */
    private Date timestamp;
    /**
     * Counts use Integer, volumes Long and values Price, all boxed, so any figure left unset reads
     * as null rather than zero.
     */
    private Integer buyBlockTransactions;
    private Price buyBlockValue;
    private Long buyBlockVolume;
    private Integer buyTransactions;
    private Price buyValue;
    private Long buyVolume;
    private String marketMakerID;
    /**
     * Sell fields mirror the buy fields one for one, with transactions, value and volume for both
     * block and overall trades, so code reading one side can read the other with the same types.
     */
    private Integer sellBlockTransactions;
    private Price sellBlockValue;
    private Long sellBlockVolume;
    private Integer sellTransactions;
    private Price sellValue;
    private Long sellVolume;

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
        this.timestamp = timestamp;
    }

    public Integer getBuyBlockTransactions() {
        return buyBlockTransactions;
    }

    public void setBuyBlockTransactions(Integer buyBlockTransactions) {
        this.buyBlockTransactions = buyBlockTransactions;
    }

    public Price getBuyBlockValue() {
        return buyBlockValue;
    }

    public void setBuyBlockValue(Price buyBlockValue) {
        this.buyBlockValue = buyBlockValue;
    }

    public Long getBuyBlockVolume() {
        return buyBlockVolume;
    }

    /**
     * Setters accept null and apply no range check, so a negative or null volume is stored as
     * given.
     */
    public void setBuyBlockVolume(Long buyBlockVolume) {
        this.buyBlockVolume = buyBlockVolume;
    }

    public Integer getBuyTransactions() {
        return buyTransactions;
    }

    public void setBuyTransactions(Integer buyTransactions) {
        this.buyTransactions = buyTransactions;
    }

    public Price getBuyValue() {
        return buyValue;
    }

    public void setBuyValue(Price buyValue) {
        this.buyValue = buyValue;
    }

    public Long getBuyVolume() {
        return buyVolume;
    }

    public void setBuyVolume(Long buyVolume) {
        this.buyVolume = buyVolume;
    }

    public String getMarketMakerID() {
        return marketMakerID;
    }

    public void setMarketMakerID(String marketMakerID) {
        this.marketMakerID = marketMakerID;
    }

    public Integer getSellBlockTransactions() {
        return sellBlockTransactions;
    }

    public void setSellBlockTransactions(Integer sellBlockTransactions) {
        this.sellBlockTransactions = sellBlockTransactions;
    }

    public Price getSellBlockValue() {
        return sellBlockValue;
    }

    public void setSellBlockValue(Price sellBlockValue) {
        this.sellBlockValue = sellBlockValue;
    }

    public Long getSellBlockVolume() {
        return sellBlockVolume;
    }

    public void setSellBlockVolume(Long sellBlockVolume) {
        this.sellBlockVolume = sellBlockVolume;
    }

    public Integer getSellTransactions() {
        return sellTransactions;
    }

    public void setSellTransactions(Integer sellTransactions) {
        this.sellTransactions = sellTransactions;
    }

    public Price getSellValue() {
        return sellValue;
    }

    public void setSellValue(Price sellValue) {
        this.sellValue = sellValue;
    }

    public Long getSellVolume() {
        return sellVolume;
    }

    public void setSellVolume(Long sellVolume) {
        this.sellVolume = sellVolume;
    }
}

/*
 * Carries one imbalance update for a symbol as a mutable bean that GenericMessageMixin maps to the
 * imbalance-status @T name. Jackson fills it through the setters. Each getter returns the stored
 * value unchanged, with no checks or derived fields.
 */
package com.selvevia.streamer.client.mapper;

import com.selvevia.datacache.data.ImbalanceType;
import com.selvevia.datacache.data.Price;
import com.selvevia.streamer.messages.market.DataMessage;

import java.util.Date;

public class ImbalanceStatusMsgImpl implements DataMessage {

    private String symbol;
    /**
     * A primitive int, so an absent value is 0, while every other field is a reference and stays
     * null when absent.
     */
    private int locateCode;
    private ImbalanceType imbalanceType;
    private Date timestamp;
    private Price referencePrice;
    /**
     * size is a Long while pairedVolume below is an Integer. A paired volume above
     * Integer.MAX_VALUE (2147483647) cannot be held, and Jackson fails when reading such a number
     * into that field.
     */
    private Long size;
    private OrderSide side;
    private Integer pairedVolume;
    private Price nearIndicativePrice;
    private Price farIndicativePrice;
    /**
     * A plain Double, unlike the reference and indicative prices, which use Price; the class does
     * not compute it from them.
     */
    private Double priceVariation;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public ImbalanceType getImbalanceType() {
        return imbalanceType;
    }

    public void setImbalanceType(ImbalanceType imbalanceType) {
        this.imbalanceType = imbalanceType;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public Price getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(Price referencePrice) {
        this.referencePrice = referencePrice;
    }

    public int getLocateCode() {
        return locateCode;
    }

    public void setLocateCode(int locateCode) {
        this.locateCode = locateCode;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public OrderSide getSide() {
        return side;
    }

    public void setSide(OrderSide side) {
        this.side = side;
    }

    public Integer getPairedVolume() {
        return pairedVolume;
    }

    public void setPairedVolume(Integer pairedVolume) {
        this.pairedVolume = pairedVolume;
    }

    public Price getNearIndicativePrice() {
        return nearIndicativePrice;
    }

    public void setNearIndicativePrice(Price nearIndicativePrice) {
        this.nearIndicativePrice = nearIndicativePrice;
    }

    public Price getFarIndicativePrice() {
        return farIndicativePrice;
    }

    public void setFarIndicativePrice(Price farIndicativePrice) {
        this.farIndicativePrice = farIndicativePrice;
    }

    public Double getPriceVariation() {
        return priceVariation;
    }

    public void setPriceVariation(Double priceVariation) {
        this.priceVariation = priceVariation;
    }
}

/*
 * Carries one order-book order update as a mutable bean. Jackson picks this class through
 * GenericMessageMixin when @T matches the book-order name, creates it with the implicit
 * no-argument constructor and fills it through the setters. Every accessor is a plain get or set
 * with no checks, so the object holds whatever the message carried. Boxed types let each field
 * other than locateCode stay null when its key is missing.
 */
package com.selvevia.streamer.client.mapper;

import com.selvevia.datacache.data.Price;
import com.selvevia.streamer.messages.market.BookOrder;
import com.selvevia.streamer.messages.market.DataMessage;

import java.util.Date;

public class BookOrderMsgImpl implements DataMessage {

    private String symbol;
    private String excode;
    /**
     * Unlike the other fields, this is a primitive int, so an absent value reads back as 0 and
     * cannot be told apart from a real 0.
     */
    private int locateCode;
    private Date timestamp;
    /**
     * Kept as a raw Integer; nothing here splits it into parts or checks its range.
     */
    private Integer flags;
    private Date lastUpdate;
    private String marketMakerID;
    private String orderID;
    private String orderReference;
    private OrderSide orderSide;
    private Price price;
    private Integer size;
    /**
     * The field is named isDisplay, but the accessors are getDisplay and setDisplay. With
     * Jackson's default naming, the JSON key this bean reads and writes is therefore display, not
     * isDisplay.
     */
    private Boolean isDisplay;
    private BookOrder.ChangeType orderChangeType;

    /**
     * The flags from here down are boxed Boolean, so each has three states: true, false, and null
     * when the message omits it. Code that unboxes one into a boolean must check for null first,
     * or it throws NullPointerException.
     */
    private Boolean nonNetSettlement;
    private Boolean cashTodaySettlement;
    private Boolean minimumFillVolume;
    private Boolean delayedDataSettlement;
    private Boolean firmQuote;
    private Boolean allOrNone;
    private Boolean lotsOf;
    private Boolean cashSettlement;
    private Boolean marketOrder;
    private Boolean nonResident;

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

    /**
     * Hands out the stored Date itself, and Date is mutable, so changing the returned object
     * changes this message too; the same holds for lastUpdate.
     */
    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getFlags() {
        return flags;
    }

    public void setFlags(Integer flags) {
        this.flags = flags;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * With Jackson's default naming, getMarketMakerID and getOrderID map to the keys marketMakerID
     * and orderID, because only the first letter after get is lowered when the next letter is
     * lowercase.
     */
    public String getMarketMakerID() {
        return marketMakerID;
    }

    public void setMarketMakerID(String marketMakerID) {
        this.marketMakerID = marketMakerID;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getOrderReference() {
        return orderReference;
    }

    public void setOrderReference(String orderReference) {
        this.orderReference = orderReference;
    }

    public OrderSide getOrderSide() {
        return orderSide;
    }

    public void setOrderSide(OrderSide orderSide) {
        this.orderSide = orderSide;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Boolean getDisplay() {
        return isDisplay;
    }

    public void setDisplay(Boolean display) {
        isDisplay = display;
    }

    public BookOrder.ChangeType getOrderChangeType() {
        return orderChangeType;
    }

    /**
     * No check links orderChangeType to the other fields, so any combination the message carries
     * is kept as it is.
     */
    public void setOrderChangeType(BookOrder.ChangeType orderChangeType) {
        this.orderChangeType = orderChangeType;
    }

    public Boolean getNonNetSettlement() {
        return nonNetSettlement;
    }

    public void setNonNetSettlement(Boolean nonNetSettlement) {
        this.nonNetSettlement = nonNetSettlement;
    }

    public Boolean getCashTodaySettlement() {
        return cashTodaySettlement;
    }

    public void setCashTodaySettlement(Boolean cashTodaySettlement) {
        this.cashTodaySettlement = cashTodaySettlement;
    }

    public Boolean getMinimumFillVolume() {
        return minimumFillVolume;
    }

    public void setMinimumFillVolume(Boolean minimumFillVolume) {
        this.minimumFillVolume = minimumFillVolume;
    }

    public Boolean getDelayedDataSettlement() {
        return delayedDataSettlement;
    }

    public void setDelayedDataSettlement(Boolean delayedDataSettlement) {
        this.delayedDataSettlement = delayedDataSettlement;
    }

    public Boolean getFirmQuote() {
        return firmQuote;
    }

    public void setFirmQuote(Boolean firmQuote) {
        this.firmQuote = firmQuote;
    }

    public Boolean getAllOrNone() {
        return allOrNone;
    }

    public void setAllOrNone(Boolean allOrNone) {
        this.allOrNone = allOrNone;
    }

    public Boolean getLotsOf() {
        return lotsOf;
    }

    public void setLotsOf(Boolean lotsOf) {
        this.lotsOf = lotsOf;
    }

    public Boolean getCashSettlement() {
        return cashSettlement;
    }

    public void setCashSettlement(Boolean cashSettlement) {
        this.cashSettlement = cashSettlement;
    }

    public Boolean getMarketOrder() {
        return marketOrder;
    }

    public void setMarketOrder(Boolean marketOrder) {
        this.marketOrder = marketOrder;
    }

    public Boolean getNonResident() {
        return nonResident;
    }

    public void setNonResident(Boolean nonResident) {
        this.nonResident = nonResident;
    }
}

/*
 * Carries one book-order message: instrument and order identity, side, price, size, display flag,
 * change type and a raw flags integer. Each setter stores its argument without checks and each
 * getter returns it as stored, so every field reads null until it is set. toString hands the
 * object to the shared formatter.
 */
package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.BookOrder;
import com.selvevia.streamer.messages.market.OrderSide;

import java.util.Date;

public final class BookOrderImpl extends DataMessageImpl implements BookOrder {

	private String symbol;
	private String excode;
	private Integer locatecode;
	private Date timestamp;
	/**
	 * Kept as a raw boxed Integer that this class never decodes; callers must check for null
	 * before unboxing it.
	 */
	private Integer flags;
	private Date lastUpdate;
	private String marketMakerId;
	private String orderId;
	private String orderReference;
	private OrderSide orderSide;
	/**
	 * Price is a Double but size is an Integer, so a fractional size cannot be held.
	 */
	private Double price;
	private Integer size;
	/**
	 * Boxed Boolean, so isDisplay can return null, and using it directly as a boolean condition
	 * throws NullPointerException when unset.
	 */
	private Boolean display;
	private BookOrder.ChangeType orderChangeType;

	@Override
	public final String getSymbol() {
		return symbol;
	}

	public final void setSymbol(String val) {
		this.symbol = val;
	}

	/**
	 * The class is final, so leaving the excode and locate code accessors non-final changes
	 * nothing.
	 */
	@Override
	public String getExcode() {
		return excode;
	}

	public void setExcode(String excode) {
		this.excode = excode;
	}

	@Override
	public Integer getLocateCode() {
		return locatecode;
	}

	public void setLocateCode(Integer locatecode) {
		this.locatecode = locatecode;
	}


	@Override
	public final Date getTimestamp() {
		return timestamp;
	}

	/**
	 * Stores the caller's Date itself; changing that object later also changes this message's
	 * timestamp.
	 */
	public final void setTimestamp(Date val) {
		this.timestamp = val;
	}

	@Override
	public final Integer getFlags() {
		return flags;
	}

	public final void setFlags(Integer val) {
		this.flags = val;
	}

	@Override
	public final Date getLastUpdate() {
		return lastUpdate;
	}

	public final void setLastUpdate(Date val) {
		this.lastUpdate = val;
	}

	@Override
	public final String getMarketMakerId() {
		return marketMakerId;
	}

	public final void setMarketMakerId(String val) {
		this.marketMakerId = val;
	}

	@Override
	public final String getOrderId() {
		return orderId;
	}

	public final void setOrderId(String val) {
		this.orderId = val;
	}

	@Override
	public final String getOrderReference() {
		return orderReference;
	}

	public final void setOrderReference(String val) {
		this.orderReference = val;
	}

	@Override
	public final OrderSide getOrderSide() {
		return orderSide;
	}

	public final void setOrderSide(OrderSide val) {
		this.orderSide = val;
	}

	@Override
	public final Double getPrice() {
		return price;
	}

	public final void setPrice(Double val) {
		this.price = val;
	}

	@Override
	public final Integer getSize() {
		return size;
	}

	public final void setSize(Integer val) {
		this.size = val;
	}

	@Override
	public final Boolean isDisplay() {
		return display;
	}

	public final void setDisplay(Boolean val) {
		this.display = val;
	}

	@Override
	public BookOrder.ChangeType getOrderChangeType() {
		return orderChangeType;
	}

	public void setOrderChangeType(BookOrder.ChangeType orderChangeType) {
		this.orderChangeType = orderChangeType;
	}

	@Override
	public String toString() {
		return MESSAGE_FORMAT.get(this).fmt(this);
	}


}

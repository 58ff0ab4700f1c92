/*
 * Carries an imbalance-status message: symbol, locate code, imbalance type, timestamp, reference
 * and indicative prices, price variation, paired volume, side and size. Setters store values
 * unchecked and getters return them as stored; toString goes through the shared formatter.
 */
package com.selvevia.streamer.messages.market.impl;

import com.selvevia.streamer.messages.market.ImbalanceStatus;
import com.selvevia.streamer.messages.market.ImbalanceType;
import com.selvevia.streamer.messages.market.OrderSide;

import java.util.Date;

public class ImbalanceStatusImpl extends DataMessageImpl implements ImbalanceStatus {
	private String symbol;
	private Integer locateCode;
	private ImbalanceType imbalanceType;
	private Date timestamp;
	private Double referencePrice;
	/**
	 * A primitive long, so getSize returns 0 rather than null when no size was set, and an unset
	 * size cannot be told apart from a real zero.
	 */
	private long size;
	/**
	 * Named orderSide but exposed as getSide and setSide; setSide is declared at the end of the
	 * class, apart from its getter.
	 */
	private OrderSide orderSide;
	/**
	 * An Integer while size is a long, so paired volume is limited to Integer.MAX_VALUE.
	 */
	private Integer pairedVolume;
	private Double nearIndicativePrice;
	private Double farIndicativePrice;
	private Double priceVariation;

	@Override
	public String getSymbol() {
		return symbol;
	}

	/**
	 * The only final setter here; a subclass may override every other accessor, but not this one.
	 */
	public final void setSymbol(String val) {
		this.symbol = val;
	}

	@Override
	public Integer getLocateCode() {
		return locateCode;
	}

	public void setLocateCode(Integer value) {
		this.locateCode = value;
	}

	@Override
	public ImbalanceType getImbalanceType() {
		return imbalanceType;
	}

	public void setImbalanceType(ImbalanceType imbalanceType) {
		this.imbalanceType = imbalanceType;
	}

	@Override
	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public Double getReferencePrice() {
		return referencePrice;
	}

	public void setReferencePrice(Double referencePrice) {
		this.referencePrice = referencePrice;
	}

	@Override
	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	@Override
	public OrderSide getSide() {
		return orderSide;
	}

	@Override
	public Integer getPairedVolume() {
		return pairedVolume;
	}

	public void setPairedVolume(Integer pairedVolume) {
		this.pairedVolume = pairedVolume;
	}

	@Override
	public Double getNearIndicativePrice() {
		return nearIndicativePrice;
	}

	public void setNearIndicativePrice(Double nearIndicativePrice) {
		this.nearIndicativePrice = nearIndicativePrice;
	}

	@Override
	public Double getFarIndicativePrice() {
		return farIndicativePrice;
	}

	public void setFarIndicativePrice(Double farIndicativePrice) {
		this.farIndicativePrice = farIndicativePrice;
	}

	@Override
	public Double getPriceVariation() {
		return priceVariation;
	}

	public void setPriceVariation(Double priceVariation) {
		this.priceVariation = priceVariation;
	}

	public void setSide(OrderSide orderSide) {
		this.orderSide = orderSide;
	}

	@Override
	public String toString() {
		return MESSAGE_FORMAT.get(this).fmt(this);
	}
}

/*
 * Holds one status update for a symbol as a mutable bean that implements DataMessage, with a
 * getter and setter per field and no checks or derived values. Every field except locateCode is a
 * reference type, so it stays null until its setter runs, and a reader can tell an unset value
 * from a set one.
 */
package com.selvevia.streamer.client.mapper;

import com.selvevia.datacache.data.Price;
import com.selvevia.streamer.messages.market.DataMessage;

import java.util.Date;

public class SymbolStatusMsgImpl implements DataMessage {

	private String symbol;

	/**
	 * A primitive, so it reads 0 rather than null when never set, and an unset code cannot be told
	 * apart from a real 0.
	 */
	private int locateCode;

	/**
	 * Boxed Byte, unlike locateCode, so null can mean no value was given; unboxing a null from the
	 * getter into a byte throws NullPointerException.
	 */
	private Byte haltStatus;

	private Byte haltIndicator;

	private Character regSHOStatus;

	private Price closingCalculatedPrice;

	private Date effectiveTime;

	private Date openingTime;

	private String note;

	public String getSymbol() {
		return this.symbol;
	}

	public void setSymbol( String symbol ) {
		this.symbol = symbol;
	}

	public int getLocateCode() {
		return this.locateCode;
	}

	public void setLocateCode( int locateCode ) {
		this.locateCode = locateCode;
	}

	public Byte getHaltStatus() {
		return this.haltStatus;
	}

	public void setHaltStatus( Byte haltStatus ) {
		this.haltStatus = haltStatus;
	}

	public Byte getHaltIndicator() {
		return this.haltIndicator;
	}

	public void setHaltIndicator( Byte haltIndicator ) {
		this.haltIndicator = haltIndicator;
	}

	public Character getRegSHOStatus() {
		return this.regSHOStatus;
	}

	public void setRegSHOStatus( Character regSHOStatus ) {
		this.regSHOStatus = regSHOStatus;
	}

	public Price getClosingCalculatedPrice() {
		return this.closingCalculatedPrice;
	}

	public void setClosingCalculatedPrice( Price closingCalculatedPrice ) {
		this.closingCalculatedPrice = closingCalculatedPrice;
	}

	public Date getEffectiveTime() {
		return this.effectiveTime;
	}

	public void setEffectiveTime( Date effectiveTime ) {
		this.effectiveTime = effectiveTime;
	}

	public Date getOpeningTime() {
		return this.openingTime;
	}

	public void setOpeningTime( Date openingTime ) {
		this.openingTime = openingTime;
	}

	public String getNote() {
		return this.note;
	}

	public void setNote( String note ) {
		this.note = note;
	}

}

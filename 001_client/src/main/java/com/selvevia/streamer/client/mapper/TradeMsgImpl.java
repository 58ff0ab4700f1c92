/*
 * Carries one trade for a symbol as a mutable bean that implements DataMessage: a getter and
 * setter per field, with no validation, no derived values and no links between fields. Apart from
 * locateCode, every field is a reference type, so each reads null until it is set. The many
 * Boolean flags therefore hold three states (true, false or not given), and a caller that tests
 * one as a plain boolean must first rule out null.
 */
package com.selvevia.streamer.client.mapper;

import com.selvevia.datacache.data.Price;
import com.selvevia.datacache.data.QMDecimal;
import com.selvevia.streamer.messages.market.DataMessage;

import java.util.Date;

public class TradeMsgImpl implements DataMessage {

	private String symbol;

	private String excode;

	/**
	 * Primitive int, so it defaults to 0 rather than null, and an unset code cannot be told apart
	 * from 0.
	 */
	private int locateCode;

	/**
	 * The Date is shared by reference: getTimestamp hands back the stored instance and
	 * setTimestamp keeps the caller's, so a change made on either side shows through.
	 */
	private Date timestamp;

	/**
	 * Long, not long, so an absent total reads null; auto-unboxing that null into a long throws
	 * NullPointerException.
	 */
	private Long accumulatedVolume;

	private String buyerID;

	private Integer flags;

	private Character indicator;

	private Long matchID;

	private Price price;

	private RangeIndicator rangeIndicator;

	private String sellerID;

	private Long sequenceNumber;

	private QMDecimal size;

	/**
	 * Holds one of the three Tick constants or null. A char can be turned into a value for this
	 * field with Tick.forid, which throws IllegalArgumentException for any char other than 'U',
	 * 'D' or 'N'.
	 */
	private Tick tick;

	private Price vwap;

	private Boolean ignoreHighLow;

	private Boolean ignoreOpen;

	/**
	 * The flag fields keep an is prefix, but their accessors drop it, so under JavaBeans naming
	 * this property is afterHoursTrade, read through getAfterHoursTrade. Because the type is
	 * Boolean rather than boolean, an isAfterHoursTrade getter would not be recognised as the
	 * accessor anyway.
	 */
	private Boolean isAfterHoursTrade;

	private Boolean isATrade;

	private Boolean isBlockTrade;

	private Boolean isCancel;

	private Boolean isClose;

	private Boolean isFromBook;

	private Boolean isCorrection;

	private Boolean isHigh;

	private Boolean isIncrementVolume;

	private Boolean isLow;

	private Boolean isOpen;

	private Boolean isParticipantOnly;

	private Boolean isTradeThroughExempt;

	private Boolean isUpdateLast;

	private Boolean isUpdateVolume;

	public String getSymbol() {
			return this.symbol;
	}

	public void setSymbol( String symbol ) {
			this.symbol = symbol;
	}

	public String getExcode() {
			return this.excode;
	}

	public void setExcode( String excode ) {
			this.excode = excode;
	}

	public int getLocateCode() {
			return this.locateCode;
	}

	public void setLocateCode( int locateCode ) {
			this.locateCode = locateCode;
	}

	public Date getTimestamp() {
			return this.timestamp;
	}

	public void setTimestamp( Date timestamp ) {
			this.timestamp = timestamp;
	}

	public Long getAccumulatedVolume() {
			return this.accumulatedVolume;
	}

	public void setAccumulatedVolume( Long accumulatedVolume ) {
			this.accumulatedVolume = accumulatedVolume;
	}

	public String getBuyerID() {
			return this.buyerID;
	}

	public void setBuyerID( String buyerID ) {
			this.buyerID = buyerID;
	}

	public Integer getFlags() {
			return this.flags;
	}

	public void setFlags( Integer flags ) {
			this.flags = flags;
	}

	public Character getIndicator() {
			return this.indicator;
	}

	public void setIndicator( Character indicator ) {
			this.indicator = indicator;
	}

	public Long getMatchID() {
			return this.matchID;
	}

	public void setMatchID( Long matchID ) {
			this.matchID = matchID;
	}

	public Price getPrice() {
			return this.price;
	}

	public void setPrice( Price price ) {
			this.price = price;
	}

	public RangeIndicator getRangeIndicator() {
			return this.rangeIndicator;
	}

	public void setRangeIndicator( RangeIndicator rangeIndicator ) {
			this.rangeIndicator = rangeIndicator;
	}

	public String getSellerID() {
			return this.sellerID;
	}

	public void setSellerID( String sellerID ) {
			this.sellerID = sellerID;
	}

	public Long getSequenceNumber() {
			return this.sequenceNumber;
	}

	public void setSequenceNumber( Long sequenceNumber ) {
			this.sequenceNumber = sequenceNumber;
	}

	public QMDecimal getSize() {
			return this.size;
	}

	public void setSize( QMDecimal size ) {
			this.size = size;
	}

	public Tick getTick() {
			return this.tick;
	}

	public void setTick( Tick tick ) {
			this.tick = tick;
	}

	public Price getVwap() {
			return this.vwap;
	}

	public void setVwap( Price vwap ) {
			this.vwap = vwap;
	}

	public Boolean getIgnoreHighLow() {
			return this.ignoreHighLow;
	}

	public void setIgnoreHighLow( Boolean ignoreHighLow ) {
			this.ignoreHighLow = ignoreHighLow;
	}

	public Boolean getIgnoreOpen() {
			return this.ignoreOpen;
	}

	public void setIgnoreOpen( Boolean ignoreOpen ) {
			this.ignoreOpen = ignoreOpen;
	}

	public Boolean getAfterHoursTrade() {
			return this.isAfterHoursTrade;
	}

	public void setAfterHoursTrade( Boolean isAfterHoursTrade ) {
			this.isAfterHoursTrade = isAfterHoursTrade;
	}

	/**
	 * Under java.beans.Introspector naming this property is ATrade, not aTrade, because
	 * decapitalization leaves unchanged a name whose first two letters are capitals.
	 */
	public Boolean getATrade() {
			return this.isATrade;
	}

	public void setATrade( Boolean isATrade ) {
			this.isATrade = isATrade;
	}

	public Boolean getBlockTrade() {
			return this.isBlockTrade;
	}

	public void setBlockTrade( Boolean isBlockTrade ) {
			this.isBlockTrade = isBlockTrade;
	}

	public Boolean getCancel() {
			return this.isCancel;
	}

	public void setCancel( Boolean isCancel ) {
			this.isCancel = isCancel;
	}

	public Boolean getClose() {
			return this.isClose;
	}

	public void setClose( Boolean isClose ) {
			this.isClose = isClose;
	}

	public Boolean getFromBook() {
			return this.isFromBook;
	}

	public void setFromBook( Boolean isFromBook ) {
			this.isFromBook = isFromBook;
	}

	public Boolean getCorrection() {
			return this.isCorrection;
	}

	public void setCorrection( Boolean isCorrection ) {
			this.isCorrection = isCorrection;
	}

	public Boolean getHigh() {
			return this.isHigh;
	}

	public void setHigh( Boolean isHigh ) {
			this.isHigh = isHigh;
	}

	public Boolean getIncrementVolume() {
			return this.isIncrementVolume;
	}

	public void setIncrementVolume( Boolean isIncrementVolume ) {
			this.isIncrementVolume = isIncrementVolume;
	}

	public Boolean getLow() {
			return this.isLow;
	}

	public void setLow( Boolean isLow ) {
			this.isLow = isLow;
	}

	public Boolean getOpen() {
			return this.isOpen;
	}

	public void setOpen( Boolean isOpen ) {
			this.isOpen = isOpen;
	}

	public Boolean getParticipantOnly() {
			return this.isParticipantOnly;
	}

	public void setParticipantOnly( Boolean isParticipantOnly ) {
			this.isParticipantOnly = isParticipantOnly;
	}

	public Boolean getTradeThroughExempt() {
			return this.isTradeThroughExempt;
	}

	public void setTradeThroughExempt( Boolean isTradeThroughExempt ) {
			this.isTradeThroughExempt = isTradeThroughExempt;
	}

	public Boolean getUpdateLast() {
			return this.isUpdateLast;
	}

	public void setUpdateLast( Boolean isUpdateLast ) {
			this.isUpdateLast = isUpdateLast;
	}

	public Boolean getUpdateVolume() {
			return this.isUpdateVolume;
	}

	/**
	 * None of the setters checks its argument, so null is accepted for every reference field.
	 */
	public void setUpdateVolume( Boolean isUpdateVolume ) {
			this.isUpdateVolume = isUpdateVolume;
	}
}

package com.selvevia.streamer.messages.marketdata.qitch;

public interface SymbolStatusDef
{
	public final static int TYPEID = 11;
	
	/**
	 * The locate code takes 4 bytes, so the single-byte status fields start at 4.
	 */
	public final static int LOCATE_CODE_OFFSET = 0;              // qlocatecode
	public final static int HALTSTATUS_OFFSET = 4;               // sbyte         status as of last MARKET SESSION CHANGE
	public final static int HALTINDICATOR_OFFSET = 5;            // sbyte         status as of last MARKET SESSION CHANGE
	public final static int REGSHOSTATUS_OFFSET = 6;             // ascii         status as of last MARKET SESSION CHANGE
	/**
	 * The price and both timestamps are 8 bytes each, starting at 7, 15 and 23.
	 */
	public final static int CLOSINGPRICE_OFFSET = 7;             // dec8
	public final static int EFFECTIVETIME_OFFSET = 15;           // utc stamp  effective time of symbol status change
	public final static int OPENINGTIME_OFFSET = 23;             // utc stamp  openning time of market after market closed time
	public final static int NOTE_OFFSET = 31;                    // ascii[50]  note
	/**
	 * The note at 31 plus its 50 characters gives 81.
	 */
	public final static int LENGTH = 81;
}

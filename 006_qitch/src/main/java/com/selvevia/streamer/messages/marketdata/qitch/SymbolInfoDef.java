package com.selvevia.streamer.messages.marketdata.qitch;

/**
 * Byte offsets of each field within a symbol info record, relative to the record start.
 */
public interface SymbolInfoDef
{
	public final static int TYPEID = 10;
	
	/**
	 * The symbol takes bytes 0 to 25, and the locate code starts right after it.
	 */
	public final static int SYMBOL_OFFSET = 0;                // symbol
	public final static int LOCATECODE_OFFSET = 26;           // qlocatecode          expanded locate code
	public final static int EXCODE_OFFSET = 30;               // qexcode              exchange code
	public final static int INSTRUMENTTYPE_OFFSET = 35;       // asciichar            A - ADR, D - Derivative, E - ETF, O - Option, C - Commodity, S - Equity
	/**
	 * Currency id spans 3 bytes, 36 to 38, ending where halt status starts.
	 */
	public final static int CURRENCYID_OFFSET = 36;           // currency id
	public final static int HALTSTATUS_OFFSET = 39;           // sbyte                status as of last MARKET SESSION CHANGE. For trade halt status use related SYMBOL STATUS message (0x0B)
	public final static int HALTINDICATOR_OFFSET = 40;        // sbyte                status as of last MARKET SESSION CHANGE. For trade halt status use related SYMBOL STATUS message (0x0B)
	public final static int REGSHOSTATUS_OFFSET = 41;         // asciichar            status as of last MARKET SESSION CHANGE
	public final static int PQE_OFFSET = 42;                  // sbyte                0 - not eligible, 1 - eligible
	public final static int CAVEATEMPTOR_OFFSET = 43;         // sbyte                0 - no caveat emptor, 1 - caveat emptor
	public final static int BOARDLOTSIZE_OFFSET = 44;         // sint32               Board Lot Size
	
	/**
	 * Equals the end of the last field: board lot size at 44 plus 4 bytes gives 48.
	 */
	public final static int LENGTH = 48;
}

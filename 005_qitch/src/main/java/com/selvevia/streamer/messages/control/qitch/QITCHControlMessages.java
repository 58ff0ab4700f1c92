/*
 * Shared field codecs for the control-message encoders and decoders. Each field has an overloaded
 * pair: a writer taking dst, offset and value, and a reader taking src and offset, over a fixed
 * width set by the constants. Reason, version, server instance and MIME type are fixed-width ASCII
 * strings. The nullable one-byte ids and the conflation int reserve a sentinel value for null. The
 * Def interfaces chain their offsets from these lengths, so changing one moves every later field.
 */
package com.selvevia.streamer.messages.control.qitch;

import com.selvevia.qitch.Preconditions;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.control.Action;
import com.selvevia.streamer.messages.control.StreamEntitlement;
import com.selvevia.streamer.messages.control.StreamEntitlementType;
import com.selvevia.streamer.messages.market.MarketdataType;

public class QITCHControlMessages {

	public static final int REASON_LENGTH = 40;

	public static final int VERSION_LENGTH = 8;

	public static final int SERVER_INSTANCE_LENGTH = 1;
	
	public static final int ACTION_LENGTH = 1;
	
	public static final int MARKETDATATYPE_LENGTH = 1;
	public static final int MARKETDATATYPE_NULL = 0;
	
	public static final int ENTITLEMENTTYPE_LENGTH = 1;
	public static final int ENTITLEMENTTYPE_NULL = 0;
	
	/**
	 * 26 symbol bytes plus one byte each for market data type and entitlement type, 28 in all.
	 */
	public static final int ENTITLEMENT_LENGTH = 26 + MARKETDATATYPE_LENGTH + ENTITLEMENTTYPE_LENGTH;
	
	public static final int MIMETYPE_LENGTH = 20;
	
	public static final int CONFLATION_LENGTH = 4;
	/**
	 * Sentinel written for a null conflation, so a real value of -1 decodes as null.
	 */
	public static final int CONFLATION_NULL = -1;
	
	
	/**
	 * A null value skips the cut and goes to QITCH.asciistring as is.
	 */
	public static byte[] reason(byte[] dst, int offset, String val) {
		String stringToEncode = val;
		if (val != null) {
			// Truncate at 40 characters
			stringToEncode = val.substring(0, Math.min(val.length(), REASON_LENGTH));
		}
		
		return QITCH.asciistring(dst, offset, stringToEncode, REASON_LENGTH);
	}

	public static String reason(byte[] src, int offset) {
		return QITCH.asciistring(src, offset, REASON_LENGTH);
	}
	
	public static byte[] version(byte[] dst, int offset, String val) {
		return QITCH.asciistring(dst, offset, val, VERSION_LENGTH);
	}

	public static String version(byte[] src, int offset) {
		return QITCH.asciistring(src, offset, VERSION_LENGTH);
	}

	public static byte[] serverInstance(byte[] dst, int offset, String val) {
		return  QITCH.asciistring(dst, offset, val, SERVER_INSTANCE_LENGTH);
	}

	public static String serverInstance(byte[] src, int offset) {
		return QITCH.asciistring(src, offset, SERVER_INSTANCE_LENGTH);
	}
	
	public static byte[] action(byte[] dst, int offset, Action val) {
		// val must be non-null; it is checked before id() is read, and the id goes out as a single
		// ASCII character.
		Preconditions.checkNotNull(val);
		return QITCH.asciicharnotnullable(dst, offset, val.id());
	}
	
	public static Action action(byte[] src, int offset) {
		return Action.forid(QITCH.asciicharnotnullable(src, offset));
	}
	
    public static byte[] marketdatatype(byte[] dst, int offset, MarketdataType value) {
		// A null type is written as 0 (MARKETDATATYPE_NULL), which the reader below turns back
		// into null.
		return QITCH.ubyte(dst, offset, value != null ? value.id() : MARKETDATATYPE_NULL);
	}
	
	public static MarketdataType marketdatatype(byte[] src, int offset) {
		int id = QITCH.ubyte(src, offset);
		
		// Id 0 means no type; any other id is handed to MarketdataType.forid.
		if (id != MARKETDATATYPE_NULL) {
			return MarketdataType.forid(id);
		}
		else {
			return null;
		}
	}
	
    public static byte[] entitlementtype(byte[] dst, int offset, StreamEntitlementType value) {
		// Uses the same null-as-0 scheme as marketdatatype.
		return QITCH.ubyte(dst, offset, value != null ? value.id() : ENTITLEMENTTYPE_NULL);
	}
	
	public static StreamEntitlementType entitlementtype(byte[] src, int offset) {
		int id = QITCH.ubyte(src, offset);
		if (id != ENTITLEMENTTYPE_NULL) {
			return StreamEntitlementType.forid(id);
		}
		else {
			return null;
		}
	}
	
	// Layout: 26-byte symbol, then market data type, then entitlement type
	public static byte[] entitlement(byte[] dst, int offset, StreamEntitlement value) {
		// The symbol fills offset through offset + 25, the market data type goes at offset + 26
		// and the entitlement type at offset + 27.
		QITCH.symbol(dst, offset, value.getSymbol());
		marketdatatype(dst, offset + 26, value.getMarketdatatype());
		return entitlementtype(dst, offset + 26 + MARKETDATATYPE_LENGTH, value.getEntitlement());
	}
	
	public static StreamEntitlement entitlement(byte[] src, int offset) {
		StreamEntitlement val = new StreamEntitlement();
		val.setSymbol(QITCH.symbol(src, offset));
		val.setMarketdatatype(marketdatatype(src, offset + 26));
		val.setEntitlement(entitlementtype(src, offset + 26 + MARKETDATATYPE_LENGTH));
		
		return val;
	}
	
	public static byte[] mimetype(byte[] dst, int offset, String val) {
		return QITCH.asciistring(dst, offset, val, MIMETYPE_LENGTH);
	}
	
	public static String mimetype(byte[] src, int offset) {
		return QITCH.asciistring(src, offset, MIMETYPE_LENGTH);
	}
	
    public static byte[] conflation(byte[] dst, int offset, Integer val) {
		// Example: null is written as -1, while 250 is written as 250.
		return QITCH.int32(dst, offset, val != null ? val : CONFLATION_NULL);
	}
	
	public static Integer conflation(byte[] src, int offset) {
		int conflation = QITCH.int32(src, offset);
		
		if (conflation != CONFLATION_NULL) {
			return conflation;
		}
		else {
			return null;
		}
	}
}

/*
 * Turns an SMessage into a fixed-width decimal string: a one-char type, the header length, then
 * the zero-padded sequence number, timestamp and id, one char each for encoding and mimetype, the
 * payload length and the payload itself. The USHORT, UINT and LONG helpers pad each number to its
 * width in SMessageCodec_1, so every field sits at a fixed offset that SMessageDecoder_1 reads
 * back.
 */
package com.selvevia.streamer.messages.smessage.v1;

import com.selvevia.streamer.messages.smessage.SMessage;
import com.selvevia.streamer.messages.smessage.SMessageCodec;

public class SMessageEncoder_1 {

	private static final String USHORT_FMT = "%0"+SMessageCodec_1.USHORT_LENGTH_CHAR+"d";

	public String encode( SMessage msg ) {
		StringBuilder builder = new StringBuilder();

		builder.append( SMessageCodec.TYPE_1 );
		// HEADER_LENGTH_CHAR is 1+5+20+20+5+1+1+10 = 63, which is the index where the payload
		// begins.
		builder.append( USHORT(SMessageCodec_1.HEADER_LENGTH_CHAR) );

		builder.append( LONG(msg.sequencenumber()) );
		builder.append( LONG(msg.timestamp()) );
		builder.append( USHORT(msg.id()) );
		builder.append( msg.encoding() );
		builder.append( msg.mimetype() );

		String payload = msg.payload(); 
		// A null payload is written as length 0 with no body after it.
		long payloadlength = payload != null ? payload.length() : 0;
		builder.append( UINT(payloadlength) );
		if( payload != null ) {
			builder.append( payload );
		}

		return builder.toString();
	}

	/**
	 * Accepts 0 to 65535 and pads to five digits, so 42 becomes "00042".
	 */
	private static String USHORT( int val ) {
		if( val < SMessageCodec_1.USHORT_MIN || val > SMessageCodec_1.USHORT_MAX ) {
			throw new IllegalArgumentException( "Value outside ushort bounds." );
		}

		return String.format( USHORT_FMT, val );
	}

	private static final String UINT_FMT = "%0"+SMessageCodec_1.UINT_LENGTH_CHAR+"d";

	private static String UINT( long val ) {
		if( val < SMessageCodec_1.UINT_MIN || val > SMessageCodec_1.UINT_MAX ) {
			throw new IllegalArgumentException( "Value outside uint bounds." );
		}

		return String.format( UINT_FMT, val );
	}

	private static final String LONG_FMT = "%0"+SMessageCodec_1.LONG_LENGTH_CHAR+"d";

	/**
	 * Zero padding puts any minus sign first, so each long fills exactly 20 chars.
	 */
	private static String LONG( long val ) {
		return String.format( LONG_FMT,  val );
	}
}

/*
 * An immutable type-1 message built directly or by SMessageDecoder_1. The constructor passes the
 * id to UShortId.check before any field is set, fixes the type to SMessageCodec.TYPE_1 and stores
 * the other values as given. toString builds its text on the first call and caches it.
 */
package com.selvevia.streamer.messages.smessage.v1;

import com.selvevia.streamer.messages.smessage.SMessage;
import com.selvevia.streamer.messages.smessage.SMessageCodec;
import com.selvevia.streamer.messages.smessage.UShortId;

public class SMessage_1 implements SMessage {

	private final char type;
	private final long sequencenumber;
	private final long timestamp;
	private final int id;
	private final char encoding;
	private final char mimetype;
	private final String payload;
	/**
	 * Holds the cached toString text. The field is volatile so a string built in one thread is
	 * fully visible to others; two threads may still both build it, but since every field is final
	 * they produce equal strings.
	 */
	private volatile String _str;

	public SMessage_1( long sequencenumber,
			long timestamp,
			int id,
			char encoding,
			char mimetype,
			String payload ) {

		// This check runs first, so a constructor that throws here leaves no partly built object.
		UShortId.check( id );

		this.type = SMessageCodec.TYPE_1;

		this.sequencenumber = sequencenumber;
		this.timestamp = timestamp;
		this.id = id;
		this.encoding = encoding;
		this.mimetype = mimetype;
		this.payload = payload;
	}

	@Override
	public char type() {
		return type;
	}

	@Override
	public long sequencenumber() {
		return sequencenumber;
	}

	@Override
	public long timestamp() {
		return timestamp;
	}

	@Override
	public int id() {
		return id;
	}

	@Override
	public char encoding() {
		return encoding;
	}

	@Override
	public char mimetype() {
		return mimetype;
	}

	@Override
	public String payload() {
		return payload;
	}

	@Override
	public String toString() {
		if( _str == null ) {
			StringBuilder builder = new StringBuilder();

			builder.append( getClass().getSimpleName() );
			builder.append( " {" );
			builder.append( "type: " ).append(type);
			builder.append( ", sequencenum: " ).append( sequencenumber );
			builder.append( ", timestamp: " ).append( timestamp );
			builder.append( ", id: " ).append( id );
			builder.append( ", encoding: " ).append( encoding );
			builder.append( ", mimetype: " ).append( mimetype );
			// The payload is appended as is, and a null payload shows as "null".
			builder.append( ", payload: " ).append( payload );
			builder.append( "}" );

			_str = builder.toString();
		}

		return _str;
	}
}

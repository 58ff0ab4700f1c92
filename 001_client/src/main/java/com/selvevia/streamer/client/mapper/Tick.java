/*
 * Ties each of three constants to a one-character id. A map filled once at class load lets forid
 * turn an id back into its constant, and Jackson serializes a Tick as that char.
 */
package com.selvevia.streamer.client.mapper;

import com.fasterxml.jackson.annotation.JsonValue;
import com.selvevia.streamer.messages.market.DataMessage;

import java.util.HashMap;
import java.util.Map;

public enum Tick implements DataMessage {

	UP( 'U' ),

	DOWN( 'D' ),

	NONE( 'N' ),

	;

	// definitions
		private static final Map< Character , Tick > IDtoENUM = new HashMap<>() ;

	// lookup
		static { for ( final Tick val : Tick.values() ) IDtoENUM.put( val.id() , val ) ; }

	// members
		private final char id ;

	// constructors
		private Tick( final char id ) { this.id = id ; }

	// access
		public final char id() { return this.id ; }
		@JsonValue
		public char getValue() { return this.id() ; }

	// static methods
		public static Tick forid( final char id ) {
			final Tick val = IDtoENUM.get( id ) ;
			// The lookup is case-sensitive: 'U' gives UP, while 'u' throws.
			if ( val == null ) throw new IllegalArgumentException( "Invalid Tick id " + id ) ;
			else return val ;
		}

}

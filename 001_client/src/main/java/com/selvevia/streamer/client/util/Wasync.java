/*
 * Translates the client's Stream.TRANSPORT into wasync's Request.TRANSPORT, mapping null to null.
 */
package com.selvevia.streamer.client.util;

import com.selvevia.streamer.client.Stream;

import org.atmosphere.wasync.Request;

/**
 * Some utility functions to uh... facilitate... interaction with internal wasync components
 */
public final class Wasync {

	private Wasync() { }

	public static final Request.TRANSPORT map( final Stream.TRANSPORT in ) {
		if ( in == null ) return null ;

		switch ( in ) {
			case WEBSOCKET : return Request.TRANSPORT.WEBSOCKET ;
			case STREAMING : return Request.TRANSPORT.STREAMING ;
			// Any other constant throws here, for example one added to Stream.TRANSPORT without a
			// matching case.
			default:
				throw new IllegalArgumentException(
						String.format( "No mapping defined for '%s'." , in ) ) ;
		}

	}

}

/*
 * Helpers that tolerate null. A collection is written in brackets with its elements separated by
 * commas, each passed through tostring(Object), so [1, null] gives "[1, null]". A null collection
 * returns null, not "null".
 */
package com.selvevia.streamer.messages.util;

import java.util.Collection;
import java.util.Iterator;

/**
* NOT FOR CLIENT USE.
*
* <p>toString utility.
*/
public final class ToString {

	private ToString() {}

	public static final String tostring( Collection<?> col ) {
		if( col == null ) return null;

		StringBuilder builder = new StringBuilder();

		builder.append( "[" );

		Iterator<?> itr = col.iterator();
		while( itr.hasNext() ) {
			builder.append( tostring(itr.next()) );


			if( itr.hasNext() ) builder.append( ", " );
		}

		builder.append( "]" );

		return builder.toString();
	}

	public static final String tostring( Object val ) {
		if( val == null ) return "null";
		return val.toString();
	}
}

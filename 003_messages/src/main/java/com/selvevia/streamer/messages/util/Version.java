/*
 * Holds a major.minor.build version with an optional patch suffix and qualifier, made only through
 * the static Version factories. The private constructor builds the text once into _str for
 * toString. Version(String) reads the text one char at a time through charAt, which returns null
 * past the end so every loop stops there.
 */
package com.selvevia.streamer.messages.util;

import java.text.ParseException;

/**
* NOT FOR CLIENT USE.
*
* <p>Version helper class.
*/
public class Version {

	private final int major;
	private final int minor;
	private final int build;
	private final String patch;
	private final String qualifier;
	private final String _str;

	/**
	 * The patch follows build with no separator and the qualifier follows QUALIFIER_SEP, so (1, 2,
	 * 3, "b", "rc") gives "1.2.3b-rc". A null or empty patch or qualifier is left out.
	 */
	private Version( int major, int minor, int build, String patch, String qualifier ) {
		this.major = major;
		this.minor = minor;
		this.build = build;
		this.patch = patch;
		this.qualifier = qualifier;

		StringBuilder builder = new StringBuilder();
		builder.append( this.major ).append( VERSION_SEP );
		builder.append( this.minor ).append( VERSION_SEP );
		builder.append( this.build );

		if( this.patch != null && !this.patch.isEmpty() ) {
			builder.append( this.patch );
		}

		if( this.qualifier != null && !this.qualifier.isEmpty() ) {
			builder.append( QUALIFIER_SEP );
			builder.append( this.qualifier );			
		}

		_str = builder.toString();
	}

	public int major() { return major; }

	public int minor() { return minor; }

	public int build() { return build; }

	public String patch() { return patch; }

	public String qualifer() { return qualifier; }

	@Override
	public String toString() { return _str; }

	public static Version Version( int major, int minor, int build ) {
		return Version(major, minor, build, null, null);
	}

	/**
	 * Only the numbers are range checked; patch and qualifier are stored as given.
	 */
	public static Version Version( int major, int minor, int build, String patch, String qualifer ) {
		if( major < 0 ) throw new IllegalArgumentException( "Major version cannot be negative." );
		if( minor < 0 ) throw new IllegalArgumentException( "Minor version cannot be negative." );
		if( build < 0 ) throw new IllegalArgumentException( "Build number cannot be negative." );

		return new Version( major, minor, build, patch, qualifer );
	}

	public static char VERSION_SEP = '.';
	public static char QUALIFIER_SEP = '-';

	/**
	 * Traces "1.2.3b-rc" as follows: major "1", skip '.', minor "2", skip '.', build takes the
	 * digits "3", patch takes "b" up to '-', skip '-', and qualifier takes the rest, "rc".
	 */
	public static Version Version( String str ) throws ParseException {
		if( str == null ) {
			throw new IllegalArgumentException( "Version string cannot be null." );
		}
		
		if( str.isEmpty() ) {
			throw new IllegalArgumentException( "Version string cannot be empty." );			
		}

		int pos = 0;
		Character c = charAt( str, pos );

		String _major = "";
		// A non-digit before the separator throws ParseException at its position. An empty run, as
		// in ".2.3", makes new Integer("") throw NumberFormatException, as does a value too large
		// for an int.
		while( c != null && c != VERSION_SEP ) {
			if( !isdigit(c) ) {
				throw new ParseException( str, pos );
			}

			_major += c;
			++pos; c = charAt( str, pos );
		}

		int major = new Integer( _major );

		assert c == VERSION_SEP;
		++pos; c = charAt( str, pos );

		String _minor = "";
		while( c != null && c != VERSION_SEP ) {
			if( !isdigit(c) ) {
				throw new ParseException( str, pos );
			}

			_minor += c;
			++pos; c = charAt( str, pos );
		}

		int minor = new Integer( _minor );

		++pos; c = charAt( str, pos );

		String _build = "";
		// Build stops at the first non-digit, and that char starts the patch.
		while( c != null && c != QUALIFIER_SEP && isdigit(c) ) {
			_build += c;
			++pos; c = charAt( str, pos );
		}

		int build = new Integer( _build );

		String patch = "";
		while( c != null && c != QUALIFIER_SEP ) {
			patch += c;
			++pos; c = charAt( str, pos );		
		}

		// If the text ended in the patch loop, pos moves past the end and charAt keeps returning
		// null, so the qualifier stays empty.
		++pos; c = charAt( str, pos );

		String qualifier = "";
		while( c != null ) {
			qualifier += c;
			++pos; c = charAt( str, pos );
		}

		// Empty parts become null, so "1.2.3" parses to a version whose text is again "1.2.3".
		return new Version( major, minor, build, patch.isEmpty() ? null : patch, qualifier.isEmpty() ? null : qualifier );
	}

	private static boolean isdigit( Character c ) {
		if( c == null ) return false;

		return c >= '0' && c <= '9';
	}

	private static Character charAt( String str, int idx ) {
		return idx < str.length() ? str.charAt(idx) : null;
	}
}

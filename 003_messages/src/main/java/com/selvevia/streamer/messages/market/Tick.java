/*
 * Maps tick directions to one-character codes and back; forid turns a code such as 'U' into UP and
 * throws IllegalArgumentException for any code not listed.
 */
package com.selvevia.streamer.messages.market;

import java.util.HashMap;
import java.util.Map;

/**
 * This is an enumeration for the possible values of tick direction
 */


public enum Tick {
	UP('U'),
	DOWN('D'),
	NONE('N');

	private final char id;
	private static final Map<Character, Tick> IDtoENUM = new HashMap<Character, Tick>();

	static {
		// The map is filled here because enum constructors run before the static map field is
		// initialised.
		for (Tick val : Tick.values()) {
			IDtoENUM.put(val.id, val);
		}
	}

	Tick(char id) {
		this.id = id;
	}

	public final char id() {
		return id;
	}

	public static Tick forid(char id) {
		Tick val = Tick.IDtoENUM.get(id);
		if (val == null) {
			throw new IllegalArgumentException("Invalid Tick id " + id);
		}
		return val;
	}

}

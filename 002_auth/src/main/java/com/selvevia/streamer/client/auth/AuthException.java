/*
 * Checked exception that auth raises, either wrapping an underlying failure or carrying a message.
 */
package com.selvevia.streamer.client.auth;

@SuppressWarnings("serial")
public final class AuthException extends Exception {

	public AuthException(Throwable cause) {
		super(cause);
	}

	public AuthException(String msg) {
		super(msg);
	}


}

/*
 * Authenticates an end user against the configured URL and returns the session ID from the reply.
 * auth checks the arguments and posts an AuthenticateEnduser request through HttpPostJson. It
 * accepts only an AuthenticateEnduserResponse whose code is Ok, and every other outcome surfaces
 * as AuthException.
 */
package com.selvevia.streamer.client.auth.impl;

import com.google.common.base.Preconditions;
import com.selvevia.auth.beans.AuthenticateEnduser;
import com.selvevia.auth.beans.AuthenticateEnduserResponse;
import com.selvevia.integration.Response;
import com.selvevia.integration.ResponseCode;
import com.selvevia.streamer.client.auth.AuthClient;
import com.selvevia.streamer.client.auth.AuthException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

final class AuthClientImpl implements AuthClient {

	
	private final URL url;
	private final HttpPostJson http;
	

	public AuthClientImpl(URL url, HttpPostJson http) throws MalformedURLException {
		this.url = Preconditions.checkNotNull(url);
		this.http = Preconditions.checkNotNull(http); 
	}

	private volatile int timeout_ms = AuthClient.TIMEOUT_MS_DEFAULT;
	
	@Override
	public int timeout_ms() {
		return timeout_ms;
	}
	
	@Override
	public void timeout_ms(int val) {
		timeout_ms = val;
	}
	


	@Override
	public final String auth(String wmid, String user, String pwd) throws AuthException {

		Preconditions.checkNotNull(wmid);
		Preconditions.checkNotNull(user);
		Preconditions.checkNotNull(pwd);

		// A non-numeric wmid such as "abc" becomes an AuthException before any network call.
		Long wmidlong;
		try {
			wmidlong = Long.parseLong(wmid);
		} catch (NumberFormatException e) {
			throw new AuthException(e);
		}
		
		AuthenticateEnduser request = new AuthenticateEnduser(wmidlong, user, pwd);
		
		// The timeout is pushed into HttpPostJson on every call, so a change made after
		// construction applies to the next request.
		http.connecttimeout_ms(timeout_ms);
		http.readtimeout_ms(timeout_ms);

		try {
			Response response = http.get(url, request, HttpPostJson.REQUEST_METHOD_POST, Response.class);

			// For example, a SystemError reply gives "Authentication failed. Reason SystemError:
			// <its code>".
			if (!(response instanceof AuthenticateEnduserResponse) || !ResponseCode.Ok.equals(response.code)) {
				if (response != null) {
					throw new AuthException(String.format("Authentication failed. Reason %s: %s", response.getClass().getSimpleName(), response.code));
				} else {
					throw new AuthException("Authentication failed.");
				}
			}

			return ((AuthenticateEnduserResponse)response).sid;
		} catch(IOException e){
			// Non-200 status, network and JSON errors all arrive here as IOException.
			throw new AuthException(e);
		}

	}


}

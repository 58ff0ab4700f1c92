/*
 * Assembles an AuthClientImpl from an AuthCfg. It builds the endpoint URL, gives the client its
 * own HttpPostJson with a freshly configured ObjectMapper, then applies the configured timeout.
 */
package com.selvevia.streamer.client.auth.impl;

import com.google.common.base.Preconditions;
import com.selvevia.streamer.client.auth.AuthClient;
import com.selvevia.streamer.client.auth.cfg.AuthCfg;
import com.selvevia.streamer.client.auth.json.ObjectMapperFactory;

import java.net.MalformedURLException;
import java.net.URL;

public final class AuthClientFactoryImpl {

	/**
	 * java.net.URL treats port -1 as the protocol's default port, for example 443 for https.
	 */
	private static final int JDK_URL_PROTOCOL_DEFAULT_PORT = -1;


	public static AuthClient create(AuthCfg cfg) throws MalformedURLException {
		Preconditions.checkNotNull(cfg);
		
		// Throws MalformedURLException if the protocol is unknown to the JDK.
		final URL url = new URL(cfg.protocol(), cfg.host(), port(cfg), cfg.path());
		
		HttpPostJson http = new HttpPostJson(new ObjectMapperFactory().create());
		
		AuthClientImpl obj = new AuthClientImpl(url, http);
		obj.timeout_ms(cfg.timeout_ms());
		return obj;
	}

	private static int port(AuthCfg cfg) {
		return (cfg.port() != null) ? cfg.port() : JDK_URL_PROTOCOL_DEFAULT_PORT;
	}


}

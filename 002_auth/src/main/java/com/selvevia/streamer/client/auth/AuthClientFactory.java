/*
 * Public entry point that turns an AuthCfg into a ready AuthClient by passing every create call on
 * to AuthClientFactoryImpl.
 */
package com.selvevia.streamer.client.auth;

import com.selvevia.streamer.client.auth.cfg.AuthCfg;
import com.selvevia.streamer.client.auth.impl.AuthClientFactoryImpl;

import java.net.MalformedURLException;

public class AuthClientFactory {


	private final AuthClientFactoryImpl impl = new AuthClientFactoryImpl();



	public final AuthClient create(AuthCfg cfg) throws MalformedURLException {
		return impl.create(cfg);
	}


}
